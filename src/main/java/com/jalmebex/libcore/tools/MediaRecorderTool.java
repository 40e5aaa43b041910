/*
 * Keeps one shared audio player and one recorder for the app. playSound streams a URI through a
 * MediaPlayer and reports the end through a key-value callback. startRecord and stopRecord capture
 * microphone audio to an MPEG-4/AAC file. The chosen sound mode drives equalizer and bass settings
 * on the player's audio effects, and it also scales the music stream volume when playback is
 * prepared. The volume present before scaling is saved and put back by stopPlay, which a new
 * playSound, completion, error and release each call.
 */
package com.jalmebex.libcore.tools;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.net.Uri;
import android.util.Log;

import com.jalmebex.libcore.AppContext;
import com.jalmebex.libcore.interfier.CusKeyValueInterface;
import com.jalmebex.libcore.utils.UIUtils;

import java.io.IOException;

public class MediaRecorderTool {
    /**
     * Published through double-checked locking in getInstance; volatile makes the fully built
     * object visible to other threads.
     */
    private static volatile MediaRecorderTool instance = null;
    public static final int SOUND_MODE_HIGH = 0;
    public static final int SOUND_MODE_MID = 1;
    public static final int SOUND_MODE_LOW = 2;
    public static final int SOUND_MODE_NORMAL = 3;
    private MediaRecorder mMediaRecorder;
    private MediaPlayer mediaPlayer;
    /**
     * A value of 1 makes the next prepared playback switch to SOUND_MODE_NORMAL, which leaves the
     * stream volume unchanged; the completion, error and failure paths set it back to 0.
     */
    private int isClickPlay = 0;
    private boolean isPlaying = false;
    private Equalizer equalizer;
    private BassBoost bassBoost;
    private PresetReverb presetReverb;
    /**
     * Read when playback is prepared to pick the volume ratio; NORMAL skips the volume change
     * entirely.
     */
    private int currentSoundMode = SOUND_MODE_NORMAL;
    /**
     * Music stream volume saved before scaling; -1 means nothing is saved, so
     * restorePlaybackVolume does nothing.
     */
    private int sSavedMusicVolumeIndex = -1;

    private MediaRecorderTool() {
    }

    public static MediaRecorderTool getInstance() {
        if (instance == null) {
            synchronized (MediaRecorderTool.class) {
                if (instance == null) {
                    instance = new MediaRecorderTool();
                }
            }
        }
        return instance;
    }

    public int getIsClickPlay() {
        return isClickPlay;
    }

    public void setIsClickPlay(int isClickPlay) {
        this.isClickPlay = isClickPlay;
    }

    public boolean isIsPlaying() {
        return isPlaying;
    }

    public void setIsPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    /**
     * 切换铃声模式
     *
     * @param mode 0-最高 1-中等 2-最低 3-普通
     */
    public void setSoundMode(int mode) {
        // Stored first so the next prepared playback also scales volume by this mode, even when no
        // effects exist yet and applySoundMode returns early.
        currentSoundMode = mode;
        applySoundMode(mode);
    }

    public void playSound(Context context, String fileUrl, CusKeyValueInterface ckvi) {
        // Releases any previous player and restores its saved volume before a new one is built.
        stopPlay();
        if (!UIUtils.isEmpty(fileUrl)) {
            isPlaying = true;
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                mediaPlayer.setDataSource(context, Uri.parse(fileUrl));
                // Preparation runs in the background; start happens only in the prepared listener,
                // after the mode and volume are set.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(player -> {
                    Log.i("MediaRecorderTool", "playSound: " + currentSoundMode);
                    if (isClickPlay == 1) {
                        setSoundMode(SOUND_MODE_NORMAL);
                    }
                    // Must run before start so playback begins at the scaled volume; with mode
                    // HIGH, MID or LOW on a 15-step stream the volume becomes 12, 7 or 4.
                    applyPlaybackVolume(context);
                    mediaPlayer.start();
                });
                mediaPlayer.setOnCompletionListener(mediaplayer -> {
                    stopPlay();
                    isClickPlay = 0;
                    isPlaying = false;
                    if (ckvi != null) {
                        ckvi.onListenClink("over", "success", "");
                    }
                });
                // Returning true marks the error handled, so the player does not also call the
                // completion listener, and the callback fires once with error.
                mediaPlayer.setOnErrorListener((mediaplayer, what, extra) -> {
                    stopPlay();
                    isClickPlay = 0;
                    isPlaying = false;
                    if (ckvi != null) {
                        ckvi.onListenClink("over", "error", "");
                    }
                    return true;
                });
            } catch (IOException e) {
                // setDataSource failures land here; the newly built player stays referenced until
                // the next stopPlay releases it.
                isClickPlay = 0;
                Log.e("MediaPlayer", "playSound failed: " + e.getMessage());
                isPlaying = false;
                if (ckvi != null) {
                    ckvi.onListenClink("over", "error", "");
                }
            }
        } else {
            // An empty URL counts as finished playback and reports success right away.
            isClickPlay = 0;
            isPlaying = false;
            if (ckvi != null) {
                ckvi.onListenClink("over", "success", "");
            }
        }
    }

    public void startRecord(String path) {
        // A recorder left from an earlier start is reused rather than replaced.
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }
        try {
            // MediaRecorder needs this order: source, then format, then encoder and file, then
            // prepare and start; a state error or IO failure is only logged, so the caller gets no
            // signal.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setOutputFile(path);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IllegalStateException e) {
            Log.e("MediaRecorder", "startRecord failed: " + e.getMessage());
        } catch (IOException e) {
            Log.e("MediaRecorder", "startRecord failed: " + e.getMessage());
        }
    }

    public void stopPlay() {
        // Cleared first so isIsPlaying reads false even if releasing the player throws.
        isPlaying = false;
        try {
            // Effects are tied to the player's audio session, so they are released before the
            // player itself.
            releaseAudioEffects();
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // Runs after release so the saved volume returns once playback is gone; it is skipped
            // if an earlier step throws.
            restorePlaybackVolume();
        } catch (Exception e) {
            Log.e("MediaPlayer", "stopPlay error", e);
        }
    }

    public void stopRecord() {
        try {
            if (mMediaRecorder != null) {
                mMediaRecorder.stop();
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
        } catch (Exception e) {
            Log.e("MediaRecorder", "stopRecord error", e);
            // Released and dropped even when stop throws, for example when stop follows a start
            // that produced no data, so the next startRecord builds a fresh recorder.
            if (mMediaRecorder != null) {
                mMediaRecorder.release();
            }
            mMediaRecorder = null;
        }
    }

    public void release() {
        // Recording is stopped before playback; each step catches its own exceptions, so a failure
        // in one does not prevent the other.
        stopRecord();
        stopPlay();
    }

    private void applyPlaybackVolume(Context context) {
        // NORMAL mode and a null context leave the volume alone and save nothing, so the later
        // restore does nothing.
        if (context == null || currentSoundMode == SOUND_MODE_NORMAL) {
            return;
        }
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager == null) {
                return;
            }
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Saved before changing so stopPlay can put the previous volume back.
            sSavedMusicVolumeIndex = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            float ratio = getPlaybackVolumeRatioForCurrentMode();
            // Clamped to 0..max; for example max 15 and ratio 0.5 give (int) 7.5 = 7. Flag 0 sets
            // the volume without showing UI or playing a sound.
            int targetVolume = Math.max(0, Math.min((int) (maxVolume * ratio), maxVolume));
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, 0);
        } catch (Exception e) {
            Log.e("MediaPlayer", "applyPlaybackVolume error", e);
        }
    }

    private void restorePlaybackVolume() {
        if (sSavedMusicVolumeIndex < 0) {
            return;
        }
        try {
            // The application context is used here because stopPlay receives no context of its
            // own.
            Context context = AppContext.getInstance().getContext();
            if (context == null) {
                return;
            }
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager == null) {
                return;
            }
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // Capped in case the saved index exceeds the stream's current maximum.
            int volumeToRestore = Math.min(sSavedMusicVolumeIndex, maxVolume);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeToRestore, 0);
        } catch (Exception e) {
            Log.e("MediaPlayer", "restorePlaybackVolume error", e);
        } finally {
            // Cleared even on failure, so one saved value is restored at most once.
            sSavedMusicVolumeIndex = -1;
        }
    }

    private float getPlaybackVolumeRatioForCurrentMode() {
        // NORMAL never reaches here because applyPlaybackVolume returns early for it; unknown
        // modes fall to the HIGH ratio.
        switch (currentSoundMode) {
            case SOUND_MODE_MID:
                return 0.5f;
            case SOUND_MODE_LOW:
                return 0.3f;
            case SOUND_MODE_HIGH:
            default:
                return 0.8f;
        }
    }

    /**
     * 初始化音效相关组件
     */
    private void initAudioEffects() {
        if (mediaPlayer == null) return;

        try {
            // Drops any earlier effects so only one set stays attached to the session.
            releaseAudioEffects();

            // 初始化均衡器
            equalizer = new Equalizer(0, mediaPlayer.getAudioSessionId());
            // Audio effects start disabled, so each is enabled after being bound to the player's
            // session with priority 0.
            equalizer.setEnabled(true);

            // 初始化低音增强
            bassBoost = new BassBoost(0, mediaPlayer.getAudioSessionId());
            bassBoost.setEnabled(true);

            // 初始化预设混响
            presetReverb = new PresetReverb(0, mediaPlayer.getAudioSessionId());
            presetReverb.setEnabled(true);
        } catch (Exception e) {
            Log.e("AudioEffects", "初始化音效失败", e);
        }
    }

    /**
     * 释放音效资源
     */
    private void releaseAudioEffects() {
        // Each effect is released and nulled, so applySoundMode and setEqualizerBand return early
        // until new effects are made.
        if (equalizer != null) {
            equalizer.release();
            equalizer = null;
        }
        if (bassBoost != null) {
            bassBoost.release();
            bassBoost = null;
        }
        if (presetReverb != null) {
            presetReverb.release();
            presetReverb = null;
        }
    }

    /**
     * 重置音效
     */
    private void resetAudioEffects() {
        if (equalizer != null) {
            // Zeroes every band, the bass strength and the reverb so a new mode starts flat rather
            // than adding to the previous one.
            short numberOfBands = equalizer.getNumberOfBands();
            for (short i = 0; i < numberOfBands; i++) {
                equalizer.setBandLevel(i, (short) 0);
            }
        }
        if (bassBoost != null) {
            bassBoost.setStrength((short) 0);
        }
        if (presetReverb != null) {
            presetReverb.setPreset(PresetReverb.PRESET_NONE);
        }
    }

    /**
     * 应用不同声音模式
     */
    private void applySoundMode(int mode) {
        // Both effects must exist; otherwise the mode still affects volume through
        // currentSoundMode.
        if (equalizer == null || bassBoost == null) return;

        // 先重置所有效果
        resetAudioEffects();

        // NORMAL has no case, so it keeps the flat settings from the reset.
        switch (mode) {
            case SOUND_MODE_HIGH:
                // 高音模式 - 增强高频
                setEqualizerBand(4000, 15); // 4kHz增强
                setEqualizerBand(8000, 15); // 8kHz增强
                break;

            case SOUND_MODE_MID:
                // 中音模式 - 增强中频
                setEqualizerBand(500, 10);  // 500Hz增强
                setEqualizerBand(1000, 12); // 1kHz增强
                setEqualizerBand(2000, 10); // 2kHz增强
                break;

            case SOUND_MODE_LOW:
                // 低音模式 - 增强低频
                setEqualizerBand(60, 15);   // 60Hz增强
                setEqualizerBand(250, 12);  // 250Hz增强
                try {
                    if (bassBoost != null) {
                        // Strength runs from 0 to 1000, so 500 is half strength; if the device
                        // rejects it, the low-band equalizer boost still stays in place.
                        bassBoost.setStrength((short) 500);
                    }
                } catch (Exception e) {
                    Log.e("AudioEffects", "BassBoost setStrength 失败，跳过", e);
                }
                break;
        }
    }

    /**
     * 设置均衡器增益
     */
    private void setEqualizerBand(int frequency, int gain) {
        if (equalizer == null) return;

        // 获取均衡器频带数量
        short numberOfBands = equalizer.getNumberOfBands();
        // The level range and band levels are in millibels.
        short minEqualizerLevel = equalizer.getBandLevelRange()[0];
        short maxEqualizerLevel = equalizer.getBandLevelRange()[1];
        // Frequencies of 4000 and up scale the gain by 100, lower ones by 50: 4000 with 15 gives
        // 1500, and 500 with 10 gives 500.
        int finalGain = gain * (frequency >= 4000 ? 100 : 50); // 最终增益值

        // 遍历均衡器频带，找到第一个中心频率与指定频率相差500Hz以内的频带
        for (short i = 0; i < numberOfBands; i++) {
            int[] frequencyRange = equalizer.getBandFreqRange(i);
            // The band center is the mean of its range ends; the first band within 500 of the
            // requested frequency gets the level and the loop stops, so at most one band changes
            // per call.
            int centerFreq = (frequencyRange[0] + frequencyRange[1]) / 2;

            if (Math.abs(centerFreq - frequency) <= 500) { // 频率差在500Hz内
                // 限制增益范围在均衡器支持的范围内
                short level = (short) Math.max(
                        minEqualizerLevel,
                        Math.min(maxEqualizerLevel, finalGain)
                );
                // With a range of -1500..1500, a level of 1500 passes unchanged and 2000 would be
                // cut to 1500.
                try {
                    equalizer.setBandLevel(i, level);
                } catch (Exception e) {
                    Log.e("AudioEffects", "setBandLevel 失败 band=" + i + " freq=" + frequency, e);
                }
                break;
            }
        }
    }
}
