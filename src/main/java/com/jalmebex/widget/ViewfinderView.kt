/*
 * Draws a scanning viewfinder: a translucent mask around a frame rectangle, the frame border and
 * corner marks, and a scan line that moves up and down inside the frame. The mask, border and
 * corners are painted once into an offscreen bitmap, which onDraw copies to the screen; every
 * setter that changes them sets isCacheDirty so the next draw rebuilds the bitmap. The scan line
 * is drawn straight onto the canvas, and each frame asks for another redraw 10 ms later while
 * animation is enabled. Detaching frees the bitmap and stops the animation; attaching starts it
 * again if it was running before.
 */
package com.jalmebex.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.jalmebex.libcore.R
import com.jalmebex.libcore.utils.UIUtils

class ViewfinderView : View {
    /**
     * Shared by the mask, border and corner drawing, which each change its color, style and width
     * in turn.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val scannerLine = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Pixel offset of the scan line below frameRect.top, kept between 0 and the frame height.
     */
    private var scannerLinePos = 0
    private var frameColor = Color.WHITE
    private var scannerLineColor = Color.parseColor("#FF4081")
    private var maskColor = Color.parseColor("#60000000")

    private val frameRect = Rect()
    /**
     * +1 moves the line down and -1 moves it up.
     */
    private var scannerLineDirection = 1
    private var scannerLineSpeed: Int = UIUtils.dp2px(5)
    private var isAnimationEnabled = true
    /**
     * Records whether animation was running at detach, so onAttachedToWindow can restart it.
     */
    private var resumeAnimationOnAttach = false

    private var drawingCache: Bitmap? = null
    private var cacheCanvas: Canvas? = null

    // 遮罩和边框缓存是否需要重绘
    private var isCacheDirty = true
    /**
     * Last known size, so that a size change frees the bitmap and the next draw creates one at the
     * new size.
     */
    private var lastWidth = 0
    private var lastHeight = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    init {
        paint.apply {
            style = Paint.Style.STROKE
            strokeWidth = UIUtils.dp2pxf(2)
        }

        scannerLine.apply {
            style = Paint.Style.FILL
            strokeWidth = UIUtils.dp2pxf(4)
        }

        setFramePosition(0, 0, UIUtils.dp2px(250), UIUtils.dp2px(250), true)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != lastWidth || h != lastHeight) {
            lastWidth = w
            lastHeight = h
            isCacheDirty = true
            drawingCache?.recycle()
            drawingCache = null
            cacheCanvas = null
        }
    }

    /**
     * Rebuilds the bitmap only when it is dirty or missing, for example after onDetachedFromWindow
     * set it to null.
     */
    private fun updateCacheIfNeeded(w: Int, h: Int) {
        if (!isCacheDirty && drawingCache != null) return

        drawingCache?.recycle()
        drawingCache = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        cacheCanvas = Canvas(drawingCache!!)

        // The four mask rectangles do not overlap: top and bottom span the full width, while left
        // and right only span frameRect.top to frameRect.bottom. Overlapping parts would blend the
        // translucent mask twice and look darker.
        paint.color = maskColor
        paint.style = Paint.Style.FILL

        // 绘制遮罩层四个部分
        cacheCanvas?.apply {
            // 上方
            drawRect(0f, 0f, w.toFloat(), frameRect.top.toFloat(), paint)
            // 下方
            drawRect(
                0f,
                frameRect.bottom.toFloat(),
                w.toFloat(),
                h.toFloat(),
                paint
            )
            // 左侧
            drawRect(
                0f,
                frameRect.top.toFloat(),
                frameRect.left.toFloat(),
                frameRect.bottom.toFloat(),
                paint
            )
            // 右侧
            drawRect(
                frameRect.right.toFloat(),
                frameRect.top.toFloat(),
                w.toFloat(),
                frameRect.bottom.toFloat(),
                paint
            )
        }

        // 绘制取景框边框
        paint.color = frameColor
        paint.style = Paint.Style.STROKE
        cacheCanvas?.drawRect(
            frameRect.left.toFloat(),
            frameRect.top.toFloat(),
            frameRect.right.toFloat(),
            frameRect.bottom.toFloat(),
            paint
        )

        // 绘制四个角
        val cornerLength = UIUtils.dp2pxf(20)
        // Each corner is two 20 dp lines, drawn from the corner point along its two edges, with a
        // thicker stroke than the border.
        paint.strokeWidth = UIUtils.dp2pxf(5)

        val left = frameRect.left.toFloat()
        val top = frameRect.top.toFloat()
        val right = frameRect.right.toFloat()
        val bottom = frameRect.bottom.toFloat()

        // 左上角
        cacheCanvas?.drawLine(left, top, left + cornerLength, top, paint)
        cacheCanvas?.drawLine(left, top, left, top + cornerLength, paint)

        // 右上角
        cacheCanvas?.drawLine(right, top, right - cornerLength, top, paint)
        cacheCanvas?.drawLine(right, top, right, top + cornerLength, paint)

        // 左下角
        cacheCanvas?.drawLine(left, bottom, left + cornerLength, bottom, paint)
        cacheCanvas?.drawLine(left, bottom, left, bottom - cornerLength, paint)

        // 右下角
        cacheCanvas?.drawLine(right, bottom, right - cornerLength, bottom, paint)
        cacheCanvas?.drawLine(right, bottom, right, bottom - cornerLength, paint)

        // Puts back the 2 dp border width, because the next rebuild draws the border with this
        // same paint.
        paint.strokeWidth = UIUtils.dp2pxf(2)
        isCacheDirty = false
    }

    override fun onDraw(canvas: Canvas) {
        val w = width
        val h = height

        // Nothing is drawn before layout, and a bitmap cannot be created with a zero size.
        if (w <= 0 || h <= 0) return

        updateCacheIfNeeded(w, h)
        drawingCache?.let { canvas.drawBitmap(it, 0f, 0f, null) }

        if (isAnimationEnabled && frameRect.width() > 0 && frameRect.height() > 0) {
            scannerLine.color = scannerLineColor
            // The line position is measured from the top of the frame. The color is set on every
            // draw, so setScannerLineColor takes effect without a cache rebuild.
            val lineY = frameRect.top + scannerLinePos
            canvas.drawLine(
                frameRect.left.toFloat(), lineY.toFloat(),
                frameRect.right.toFloat(), lineY.toFloat(),
                scannerLine
            )

            // The position is drawn first and then moved. The direction flips once it reaches 0 or
            // the frame height. Example: a speed of 10 px and a frame 500 px high give 0, 10, …,
            // 500, then 490 and so on back to 0.
            scannerLinePos += scannerLineSpeed * scannerLineDirection
            if (scannerLinePos <= 0 || scannerLinePos >= frameRect.height()) {
                scannerLineDirection *= -1
            }

            // Keeps the animation going. Once isAnimationEnabled is false, no further redraw is
            // posted.
            postInvalidateDelayed(10)
        }
    }

    /**
     * When centered, x and y are ignored and the frame is centered in the view. Example: a
     * 1080×1920 view with w = h = 500 gives (290, 710, 790, 1210). If the view has no size yet,
     * the centered branch leaves frameRect unchanged.
     */
    fun setFramePosition(x: Int, y: Int, w: Int, h: Int, centered: Boolean = false) {
        if (centered) {
            val width = width
            val height = height
            if (width > 0 && height > 0) {
                frameRect.set(
                    (width - w) / 2,
                    (height - h) / 2,
                    (width + w) / 2,
                    (height + h) / 2
                )
            }
        } else {
            frameRect.set(x, y, x + w, y + h)
        }
        // 重置扫描线位置和方向
        scannerLinePos = 0
        scannerLineDirection = 1
        isCacheDirty = true
        invalidate()
    }

    /**
     * Keeps the current top-left corner and does not center the frame.
     */
    fun setFrameSize(w: Int, h: Int) {
        setFramePosition(frameRect.left, frameRect.top, w, h)
    }

    /**
     * 设置动画
     */
    fun setAnimationEnabled(enabled: Boolean) {
        // Enabling calls invalidate to start the redraw loop in onDraw. Disabling works because
        // onDraw stops posting the next frame.
        if (isAnimationEnabled != enabled) {
            isAnimationEnabled = enabled
            if (enabled) {
                invalidate()
            } else {
                removeCallbacks { }
            }
        }
    }

    fun setFramePositionDp(x: Int, y: Int, w: Int, h: Int, centered: Boolean = false) {
        setFramePosition(
            UIUtils.dp2px(x), UIUtils.dp2px(y), UIUtils.dp2px(w), UIUtils.dp2px(h), centered
        )
    }

    fun setFrameSizeDp(w: Int, h: Int) {
        setFrameSize(UIUtils.dp2px(w), UIUtils.dp2px(h))
    }


    //居中取景框
    fun centerFrame() {
        // An empty frame is left alone, because there is no size to center.
        if (frameRect.width() > 0 && frameRect.height() > 0) {
            setFramePosition(0, 0, frameRect.width(), frameRect.height(), true)
        }
    }

    // 设置遮罩颜色
    fun setMaskColor(color: Int) {
        maskColor = color
        isCacheDirty = true
        // With animation off, the rebuilt mask appears only at a redraw triggered elsewhere. The
        // same holds for setFameColor.
        if (isAnimationEnabled) {
            invalidate()
        }
    }

    // 设置取景框颜色
    fun setFameColor(color: Int) {
        frameColor = color
        isCacheDirty = true
        if (isAnimationEnabled) {
            invalidate()
        }
    }

    // 设置扫描线颜色
    fun setScannerLineColor(color: Int) {
        // The scan line is not part of the cached bitmap, so this does not mark the cache dirty.
        scannerLineColor = color
        if (isAnimationEnabled) {
            invalidate()
        }
    }

    // 设置扫描线速度(px)
    fun setScannerLineSpeed(speed: Int) {
        scannerLineSpeed = speed
        if (isAnimationEnabled) {
            invalidate()
        }
    }

    // 设置扫描线速度(dp)
    fun setScannerLineSpeedDp(speedDp: Int) {
        setScannerLineSpeed(UIUtils.dp2px(speedDp))
    }

    // 获取取景框区域
    fun getFrameRect(): Rect {
        // Returns a copy, so callers cannot change the frame without going through the setters.
        return Rect(frameRect)
    }

    // 获取动画状态
    fun isAnimationEnabled(): Boolean {
        return isAnimationEnabled
    }

    // 切换动画状态
    fun toggleAnimation() {
        setAnimationEnabled(!isAnimationEnabled)
    }

    /**
     * 设置无动画模式，仅显示遮罩颜色
     */
    fun setNoAnimationAndColor(maskColor: Int) {
        // Makes the frame and scan line transparent, so only the mask shows. The flag is set
        // directly rather than through setAnimationEnabled, and the single invalidate then draws
        // without posting further frames.
        this.maskColor = maskColor
        this.frameColor = ContextCompat.getColor(context, R.color.transparent)
        this.scannerLineColor = ContextCompat.getColor(context, R.color.transparent)
        isCacheDirty = true
        // 禁用动画
        this.isAnimationEnabled = false

        // 立即更新UI
        invalidate()
        removeCallbacks { }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The flag is cleared before use, so the animation is restored only once per detach.
        if (resumeAnimationOnAttach) {
            resumeAnimationOnAttach = false
            setAnimationEnabled(true)
        }
    }

    // 清理资源
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The running state must be saved before setAnimationEnabled(false) clears
        // isAnimationEnabled.
        resumeAnimationOnAttach = isAnimationEnabled
        // Setting drawingCache to null makes updateCacheIfNeeded rebuild the bitmap on the next
        // draw after reattaching.
        drawingCache?.recycle()
        drawingCache = null
        cacheCanvas = null
        setAnimationEnabled(false)
    }


}
