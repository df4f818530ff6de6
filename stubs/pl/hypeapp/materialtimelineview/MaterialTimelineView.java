// Stand-in for MaterialTimelineView (pl.hypeapp:materialtimelineview, not served): a card with a timeline line drawn through it by position.
package pl.hypeapp.materialtimelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaterialTimelineView extends FrameLayout {

    public static final int POSITION_FIRST = 0;
    public static final int POSITION_MIDDLE = 1;
    public static final int POSITION_LAST = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mPosition = POSITION_MIDDLE;

    public MaterialTimelineView(Context context) {
        this(context, null);
    }

    /**
     * This stub reads no timeline attributes, and its line colour, width, offset and dot size are
     * fixed, where the library takes them from XML attributes.
     */
    public MaterialTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mPaint.setColor(Color.LTGRAY);
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float x = 16 * density, middle = getHeight() / 2f;
        mPaint.setStrokeWidth(2 * density);
        float top = mPosition == POSITION_FIRST ? middle : 0;
        float bottom = mPosition == POSITION_LAST ? middle : getHeight();
        canvas.drawLine(x, top, x, bottom, mPaint);
        canvas.drawCircle(x, middle, 5 * density, mPaint);
    }
}
