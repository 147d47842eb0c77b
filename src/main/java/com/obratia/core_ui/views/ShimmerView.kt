package com.obratia.core_ui.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.obratia.core_ui.R
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * A custom view that displays a shimmer effect using a [LinearGradient] shader.
 */
class ShimmerView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var shimmerGradient: LinearGradient? = null
    private var shimmerPaint: Paint = Paint()
    private var shimmerMatrix: Matrix = Matrix()
    private var shimmerAnimator: ValueAnimator? = null

    /**
     * The width ratio of the shimmer effect, relative to the diagonal of the view.
     */
    private var shimmerWidthRatio = 0.3f

    /**
     * The angle (in degrees) of the shimmer effect.
     */
    private var shimmerAngle = 45f

    /**
     * Returns true if the shimmer animation is currently running.
     */
    fun isShimmerAnimationActive(): Boolean =
        shimmerAnimator?.isRunning ?: false

    /**
     * When the angle is set, recreates the shimmer gradient and invalidates the view.
     */
    fun setShimmerAngle(angle: Float) {
        shimmerAngle = angle
        createShimmerGradient()
        invalidate()
    }

    /**
     * Creates the shimmer gradient and starts the shimmer animation.
     */
    init {
        createShimmerGradient()
        // The animation starts as soon as the view is created, even before it is attached or
        // measured.
        startShimmerAnimation()
    }

    /**
     * Creates the shimmer gradient as a LinearGradient from the shimmer background color and the shimmer color,
     * and sets it as the shader of the paint.
     */
    private fun createShimmerGradient() {
        val shimmerBackgroundColor = ContextCompat.getColor(context, R.color.shimmer_bg)
        val shimmerColor = ContextCompat.getColor(context, R.color.shimmer)

        // Calculate the length of the shimmer gradient based on the diagonal of the view and the ratio
        val shimmerGradientLength = (sqrt((width * width + height * height).toDouble())
            .toFloat() * shimmerWidthRatio)
        val endX = calculateGradientEndPointX(shimmerAngle, shimmerGradientLength)
        val endY = calculateGradientEndPointY(shimmerAngle, shimmerGradientLength)

        // Create the shimmer gradient
        shimmerGradient = LinearGradient(
            0f,      // Start x-coordinate
            0f,      // Start y-coordinate
            endX,    // End x-coordinate
            endY,    // End y-coordinate
            intArrayOf(
                shimmerBackgroundColor, // Start color
                shimmerColor,           // Middle color
                shimmerBackgroundColor  // End color
            ),
            floatArrayOf(
                0f,        // Start position
                0.5f,      // Middle position
                1f         // End position
            ),
            Shader.TileMode.CLAMP
        )

        // Set the gradient as the shader for the paint
        shimmerPaint.shader = shimmerGradient
    }

    /**
     * calculateGradientEndPointX/Y calculate the x and y components of a vector of length gradientLength
     * pointing in the direction given by angleInDegrees.
     */
    private fun calculateGradientEndPointX(angleInDegrees: Float, gradientLength: Float): Float =
        cos(Math.toRadians(angleInDegrees.toDouble())).toFloat() * gradientLength


    private fun calculateGradientEndPointY(angleInDegrees: Float, gradientLength: Float): Float =
        sin(Math.toRadians(angleInDegrees.toDouble())).toFloat() * gradientLength

    /**
     * Recreates the shimmer gradient when the size of the view changes.
     */
    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // Rebuilding replaces the shader object. The next animation frame sets the matrix on the
        // new gradient, so the translation is lost until then.
        createShimmerGradient()
    }

    /**
     * Starts the shimmer animation.
     */
    fun startShimmerAnimation() {
        // This guard stops repeated setVisibility(VISIBLE) calls from stacking several infinite
        // animators.
        if (isShimmerAnimationActive()) {
            return
        }

        shimmerAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
            duration = SHIMMER_DURATION
            addUpdateListener { animation ->
                updateShimmerMatrix(animation.animatedValue as Float)
                invalidate()
            }
            start()
        }
    }

    /**
     * Updates the shimmerMatrix, which translates the shimmer gradient along the shimmer angle.
     * The offset is calculated from the diagonal of the view, the width ratio and the current animation fraction,
     * so that the gradient moves across the whole view during one animation cycle.
     */
    private fun updateShimmerMatrix(animationFraction: Float) {
        // A new Matrix is allocated on every animation frame.
        shimmerMatrix = Matrix()
        // This is the same diagonal-times-ratio length used to build the gradient, so the offset
        // matches the band's size.
        val gradientLength = sqrt((width * width + height * height).toDouble())
            .toFloat() * shimmerWidthRatio

        // Moving the band across the diagonal plus its own length, minus half its length, starts
        // it before the view and ends it past it. For a 300x400 view the diagonal is 500 and the
        // length is 150, so the offset runs from -75 to 575.
        val shimmerAnimationOffset = (sqrt(
            (width * width + height * height).toDouble()
        ).toFloat() + gradientLength) * animationFraction - gradientLength / 2

        val dx = calculateGradientEndPointX(shimmerAngle, shimmerAnimationOffset)
        val dy = calculateGradientEndPointY(shimmerAngle, shimmerAnimationOffset)

        shimmerMatrix.setTranslate(dx, dy)
        shimmerGradient?.setLocalMatrix(shimmerMatrix)
    }

    /**
     * Draws the shimmer gradient onto the canvas, clipped to a rounded rectangle.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // A new Path is built on every draw, because the rounded rectangle follows the view's
        // current size.
        val clipPath = Path().apply {
            addRoundRect(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                CORNER_RADIUS,
                CORNER_RADIUS,
                Path.Direction.CW
            )
        }

        // Saving and restoring keeps the clip from affecting anything else drawn on this canvas.
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), shimmerPaint)
        canvas.restoreToCount(saveCount)
    }

    /**
     * Stops the shimmer animation.
     */
    fun stopShimmerAnimation() {
        if (!isShimmerAnimationActive()) {
            return
        }
        // end() jumps to the final fraction and fires one last update, so the band stops at the
        // end of its path rather than where it was.
        shimmerAnimator?.end()
    }

    /**
     * Restarts the shimmer animation when a visible view is attached to a window again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == View.VISIBLE) {
            startShimmerAnimation()
        }
    }

    /**
     * Stops the shimmer animation when the view is detached from its window.
     */
    override fun onDetachedFromWindow() {
        stopShimmerAnimation()
        super.onDetachedFromWindow()
    }

    /**
     * Stops the shimmer animation when the view is hidden and starts it otherwise.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        when (visibility) {
            // Every other value, VISIBLE included, restarts the animation. View's constructor can
            // call this override before this class's properties are initialised, so the null-safe
            // animator access matters.
            View.INVISIBLE, View.GONE -> stopShimmerAnimation()
            else -> startShimmerAnimation()
        }
    }

    companion object {
        private const val CORNER_RADIUS = 16f
        private const val SHIMMER_DURATION = 1000L
    }
}
