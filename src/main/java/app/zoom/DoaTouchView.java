/*
 * Touches arrive in onTouch, which passes each event to a GestureDetector for double taps and to a
 * ZoomTouchHandler that has this object as its listener for drags and flings. The image matrix
 * shown is baseMatrix, which fits the drawable to the view, followed by suppMatrix, which holds
 * the user's zoom and pan. Each change to suppMatrix goes through checkAndDisplayMatrix, which
 * pulls the image back into bounds and pushes the result to the view. A new size or drawable
 * refits baseMatrix and resets suppMatrix, and animated zooms and flings are runnables reposted
 * each frame.
 */
package app.zoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import app.doa.listeners.DoaGestureListener;
import gesture.GestureBase;
import gesture.ZoomTouchHandler;
import scroller.FlingScrollerImpl;

/**
 * Pinch/drag/fling/double-tap zoom attached to a plain ImageView (the image viewers' zoom): the
 * image is fitted to the view and a second matrix holds the user's zoom and pan.
 */
public class DoaTouchView implements View.OnTouchListener, GestureBase.Listener,
        ViewTreeObserver.OnGlobalLayoutListener, GestureDetector.OnDoubleTapListener {

    /**
     * Milliseconds of an animated zoom; AnimatedZoomRunnable turns the elapsed time over it into a
     * progress from 0 to 1.
     */
    private static final int ZOOM_DURATION = 200;

    /**
     * User scales over the fitted image, where 1.0 means just fitted; double tap cycles through
     * them, and setScale ignores any target outside minScale to maxScale.
     */
    public float minScale = 1.0f;
    public float midScale = 1.75f;
    public float maxScale = 3.0f;
    public View.OnLongClickListener onLongClickListener;

    /**
     * Held weakly so the view is not kept alive by this helper; each method fetches it again and
     * stops once it is gone.
     */
    private final WeakReference<ImageView> imageView;
    private final ZoomTouchHandler zoomHandler;
    private final GestureDetector gestureDetector;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * The user's zoom and pan, in view coordinates, applied after baseMatrix.
     */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Reused by getDisplayRect and returned to callers, so a returned rect changes with the next
     * call.
     */
    private final RectF displayRect = new RectF();
    private final float[] matrixValues = new float[9];
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();
    /**
     * Compared in onGlobalLayout (and the drawable also in onTouch) so the image is refitted only
     * when the size or the drawable changed.
     */
    private int lastWidth;
    private int lastHeight;
    private Drawable lastDrawable;
    private FlingRunnable currentFling;

    public DoaTouchView(ImageView view) {
        this.imageView = new WeakReference<>(view);
        view.setOnTouchListener(this);
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        // Attaching to a window can give the view a new tree observer, so the layout listener
        // moves to the current one, removed first so it is not added twice.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                ViewTreeObserver observer = v.getViewTreeObserver();
                observer.removeOnGlobalLayoutListener(DoaTouchView.this);
                observer.addOnGlobalLayoutListener(DoaTouchView.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnGlobalLayoutListener(DoaTouchView.this);
            }
        });
        // Without the MATRIX scale type the view ignores setImageMatrix.
        view.setScaleType(ImageView.ScaleType.MATRIX);
        this.zoomHandler = new ZoomTouchHandler(view.getContext());
        this.zoomHandler.listener = this;
        this.gestureDetector = new GestureDetector(view.getContext(), new DoaGestureListener(2, this));
        this.gestureDetector.setOnDoubleTapListener(this);
        update();
    }

    public ImageView getView() {
        return imageView.get();
    }

    /**
     * Measures only suppMatrix, so 1.0 means no user zoom; the root of scale X squared plus skew Y
     * squared would stay correct for a rotated matrix, e.g. 2 and 0 give 2.
     */
    public float getScale() {
        suppMatrix.getValues(matrixValues);
        return (float) Math.sqrt(Math.pow(matrixValues[Matrix.MSCALE_X], 2) + Math.pow(matrixValues[Matrix.MSKEW_Y], 2));
    }

    public void setScale(float scale, boolean animate) {
        ImageView view = getView();
        if (view != null) {
            setScale(scale, view.getRight() / 2f, view.getBottom() / 2f, animate);
        }
    }

    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        ImageView view = getView();
        if (view == null || scale < minScale || scale > maxScale) {
            return;
        }
        if (animate) {
            view.post(new AnimatedZoomRunnable(getScale(), scale, focalX, focalY));
        } else {
            // setScale replaces the whole matrix, so any earlier pan is dropped before the bounds
            // check.
            suppMatrix.setScale(scale, scale, focalX, focalY);
            checkAndDisplayMatrix();
        }
    }

    public void scaleBy(float scaleFactor, float focusX, float focusY) {
        // Zooming in stops only once the scale has reached maxScale, so the last step can
        // overshoot it (2.9 times 1.2 gives 3.48), while zooming out is never blocked here; a
        // scale left below minScale springs back in onTouch on release.
        if (getScale() < maxScale || scaleFactor < 1.0f) {
            suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            checkAndDisplayMatrix();
        }
    }

    /** Fits the current drawable to the view again and drops the user's zoom. */
    public void update() {
        ImageView view = getView();
        if (view == null) {
            return;
        }
        lastDrawable = view.getDrawable();
        updateBaseMatrix(lastDrawable);
        suppMatrix.reset();
        checkAndDisplayMatrix();
    }

    @Override
    public void onGlobalLayout() {
        ImageView view = getView();
        if (view == null) {
            return;
        }
        if (view.getWidth() != lastWidth || view.getHeight() != lastHeight || view.getDrawable() != lastDrawable) {
            lastWidth = view.getWidth();
            lastHeight = view.getHeight();
            update();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        ImageView view = getView();
        if (view == null || view.getDrawable() == null) {
            return false;
        }
        // A drawable set without a new layout pass is caught here, before the gesture uses stale
        // matrices.
        if (view.getDrawable() != lastDrawable) {
            update();
        }
        ViewParent parent = v.getParent();
        // Masking with 255 keeps the action code and drops the pointer index bits of multi-touch
        // events.
        switch (ev.getAction() & 255) {
            case MotionEvent.ACTION_DOWN:
                if (parent != null) {
                    // Keeps an enclosing parent from intercepting the rest of the gesture.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                cancelFling();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Zoomed out below the minimum: spring back.
                if (getScale() < minScale) {
                    RectF rect = getDisplayRect(getDrawMatrix());
                    if (rect != null) {
                        v.post(new AnimatedZoomRunnable(getScale(), minScale, rect.centerX(), rect.centerY()));
                    }
                }
                break;
        }
        // Every event reaches both detectors, and returning true consumes it so the view receives
        // the rest of the gesture.
        gestureDetector.onTouchEvent(ev);
        zoomHandler.handleTouch(ev);
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        // Panning pauses while the handler's scale detector reports a pinch in progress.
        if (zoomHandler.scaleDetector.isInProgress()) {
            return;
        }
        suppMatrix.postTranslate(dx, dy);
        checkAndDisplayMatrix();
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        ImageView view = getView();
        if (view == null) {
            return;
        }
        currentFling = new FlingRunnable(view);
        currentFling.fling(view.getWidth(), view.getHeight(), (int) velocityX, (int) velocityY);
        view.post(currentFling);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        float scale = getScale();
        float x = ev.getX();
        float y = ev.getY();
        // Starting from 1.0, the first double tap goes to 1.75, the next to 3.0 and the next back
        // to 1.0, each about the tapped point.
        if (scale < midScale) {
            setScale(midScale, x, y, true);
        } else if (scale < maxScale) {
            setScale(maxScale, x, y, true);
        } else {
            setScale(minScale, x, y, true);
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    private void cancelFling() {
        if (currentFling != null) {
            currentFling.scroller.stop();
            currentFling = null;
        }
    }

    /**
     * Base first, then the user's matrix, so zoom and pan act on the already fitted image in view
     * coordinates.
     */
    private Matrix getDrawMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    private RectF getDisplayRect(Matrix matrix) {
        ImageView view = getView();
        Drawable d = view == null ? null : view.getDrawable();
        if (d == null) {
            return null;
        }
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(displayRect);
        return displayRect;
    }

    private void checkAndDisplayMatrix() {
        ImageView view = getView();
        if (view == null) {
            return;
        }
        checkMatrixBounds(view);
        view.setImageMatrix(getDrawMatrix());
    }

    /** Keeps the image centred when smaller than the view and its edges at the view's edges otherwise. */
    private void checkMatrixBounds(ImageView view) {
        RectF rect = getDisplayRect(getDrawMatrix());
        if (rect == null) {
            return;
        }
        float height = rect.height();
        float width = rect.width();
        float deltaX = 0;
        float deltaY = 0;
        int viewHeight = view.getHeight();
        if (height <= viewHeight) {
            // Shorter than the view, the image is centred: for view 1000 and image 600 with its
            // top at 100, deltaY is 100, moving the top to 200.
            deltaY = (viewHeight - height) / 2 - rect.top;
        } else if (rect.top > 0) {
            // Taller than the view, any gap at the top or bottom is closed so no empty band shows
            // at either edge.
            deltaY = -rect.top;
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom;
        }
        int viewWidth = view.getWidth();
        if (width <= viewWidth) {
            deltaX = (viewWidth - width) / 2 - rect.left;
        } else if (rect.left > 0) {
            deltaX = -rect.left;
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right;
        }
        suppMatrix.postTranslate(deltaX, deltaY);
    }

    private void updateBaseMatrix(Drawable d) {
        ImageView view = getView();
        baseMatrix.reset();
        if (view == null || d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, view.getWidth(), view.getHeight());
        // CENTER keeps the aspect ratio and fits the whole image; e.g. 2000 by 1000 in a 1000 by
        // 1000 view scales by 0.5 and spans from top 250 to 750.
        baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
    }

    /**
     * Each frame computes the absolute scale for its moment and applies only its ratio to the
     * current scale, so the animation lands on zoomEnd whatever scale the previous frame left.
     */
    private final class AnimatedZoomRunnable implements Runnable {
        private final float focalX;
        private final float focalY;
        private final long startTime = System.currentTimeMillis();
        private final float zoomStart;
        private final float zoomEnd;

        AnimatedZoomRunnable(float currentZoom, float targetZoom, float focalX, float focalY) {
            this.focalX = focalX;
            this.focalY = focalY;
            this.zoomStart = currentZoom;
            this.zoomEnd = targetZoom;
        }

        @Override
        public void run() {
            ImageView view = getView();
            if (view == null) {
                return;
            }
            // Progress is capped at 1 so the last frame lands exactly on zoomEnd and stops
            // reposting; e.g. start 1.0 and end 1.75 at half time give interpolated 0.5 and scale
            // 1.375.
            float t = Math.min(1f, (System.currentTimeMillis() - startTime) / (float) ZOOM_DURATION);
            t = interpolator.getInterpolation(t);
            float scale = zoomStart + t * (zoomEnd - zoomStart);
            float deltaScale = scale / getScale();
            suppMatrix.postScale(deltaScale, deltaScale, focalX, focalY);
            checkAndDisplayMatrix();
            if (t < 1f) {
                view.postOnAnimation(this);
            }
        }
    }

    private final class FlingRunnable implements Runnable {
        final FlingScrollerImpl scroller;
        private int currentX;
        private int currentY;

        FlingRunnable(ImageView view) {
            this.scroller = new FlingScrollerImpl(view.getContext());
        }

        /**
         * Works in scroll offsets: startX is how far the image's left edge lies left of the view,
         * and the range runs from 0 to the overflow width. For example, an image 2000 wide in a
         * view 1000 wide, with its left at -300, starts at 300 within 0 to 1000.
         */
        void fling(int viewWidth, int viewHeight, int velocityX, int velocityY) {
            RectF rect = getDisplayRect(getDrawMatrix());
            if (rect == null) {
                return;
            }
            int startX = Math.round(-rect.left);
            int minX, maxX, minY, maxY;
            if (viewWidth < rect.width()) {
                minX = 0;
                maxX = Math.round(rect.width() - viewWidth);
            } else {
                minX = maxX = startX;
            }
            int startY = Math.round(-rect.top);
            if (viewHeight < rect.height()) {
                minY = 0;
                maxY = Math.round(rect.height() - viewHeight);
            } else {
                minY = maxY = startY;
            }
            currentX = startX;
            currentY = startY;
            if (startX != maxX || startY != maxY) {
                scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
            }
        }

        @Override
        public void run() {
            ImageView view = getView();
            if (view == null || scroller.scroller.isFinished()) {
                return;
            }
            if (scroller.scroller.computeScrollOffset()) {
                int newX = scroller.scroller.getCurrX();
                int newY = scroller.scroller.getCurrY();
                // A growing offset moves the image the other way, e.g. an offset going from 300 to
                // 350 translates by -50.
                suppMatrix.postTranslate(currentX - newX, currentY - newY);
                checkAndDisplayMatrix();
                currentX = newX;
                currentY = newY;
                view.postOnAnimation(this);
            }
        }
    }
}
