/*
 * VideoView that fills whatever size its measure specs offer instead of keeping the video's aspect
 * ratio. Both sizing helpers set layout params explicitly; setVideoScreenFullSize scales the given
 * video dimensions to fit the parent once the parent has been laid out.
 */
package com.jalmebex.widget;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import java.io.IOException;

public class CustomVideoView extends VideoView {


    public CustomVideoView(Context context) {
        this(context, null);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public CustomVideoView(Context context, AttributeSet attrs,
                           int defStyle) {

        super(context, attrs, defStyle);
    }

    /**
     * Opens the file at videoPath to read its width and height metadata, then sets the view's
     * layout params to the given screen size.
     */
    public static void setVideoScreenSize(String videoPath, final CustomVideoView videoView, int screenWidth, int screenHeight) {

        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        mediaMetadataRetriever.setDataSource(videoPath);
        // 获取视频的宽高
        try {
            // A missing or non-numeric value throws here and is swallowed by the empty catch.
            Integer.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            Integer.valueOf(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));

        } catch (Exception e) {
        } finally {
            try {
                // release declares IOException on newer API levels; it is rethrown as an unchecked
                // exception.
                mediaMetadataRetriever.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenHeight;

        videoView.setLayoutParams(layoutParams);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        super.setOnCompletionListener(l);
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        super.setOnPreparedListener(l);
    }

    public void setVideoScreenFullSize(final View parentView, final int width, final int height) {
        // Posted so the parent's size is read after layout; before layout, its width and height
        // are zero.
        parentView.post(new Runnable() {
            @Override
            public void run() {
                // Fit-inside scale, e.g. a 1080x1920 parent and a 1920x1080 video give min(0.5625,
                // 1.78) = 0.5625, so the view becomes 1080x607.
                float scale = Math.min(parentView.getWidth() / (float) width, parentView.getHeight() / (float) height);
                // A zero scale, which comes from an unmeasured parent, falls back to the video's
                // own size.
                if (scale == 0) {
                    scale = 1;
                }
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                layoutParams.width = (int) (width * scale);
                layoutParams.height = (int) (height * scale);
                setLayoutParams(layoutParams);

            }
        });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a zero minimum takes the size the spec offers, so the view fills it
        // instead of keeping the video's aspect ratio as VideoView does.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
