/*
 * Custom vertical wheel that draws a list of Area names and lets the user drag or fling it until
 * one row sits between two centre lines. Each row keeps a committed y and a temporary move offset:
 * touch moves set move, and on release newY folds it into y, after which a worker thread animates
 * the rest of the distance so the nearest row lands on the centre band. Worker threads change row
 * positions inside methods synchronized on the view and ask the Handler to redraw. endSelect fires
 * when a row settles, possibly several times per gesture. setData rebuilds the rows, and
 * setDefault jumps straight to an index.
 */
package com.melnelia.kinshipmachine.widget.wheelpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.qqtheme.framework.entity.Area;

import com.melnelia.kinshipmachine.R;

import java.util.ArrayList;

/**
 * <pre>
 * 滚动列表控件，用于多级地址选择器控件<br>
 * </pre>
 */
public class AddressWheelView extends View
{

    /**
     * Built from dataList by initData; each row's id is its index in dataList, which callers use
     * to index back into their own list.
     */
    private ArrayList<ItemObject> itemList = new ArrayList<ItemObject>(); //列表
    /**
     * Replaced by reference in setData, not copied.
     */
    private ArrayList<Area> dataList = new ArrayList<Area>(); //列表

    private float controlWidth; //控件宽度
    private float controlHeight; //控件高度
    /**
     * Y of the last ACTION_DOWN; ACTION_MOVE and ACTION_UP both measure from here, so drag
     * distances are totals since touch-down, not deltas.
     */
    private int downY; //点击时的Y轴坐标（触摸屏幕时）

    private boolean isScrolling = false; //是否在滚动
    private long downTime = 0; //按下的时间（触摸屏幕时）
    /**
     * A release flings only when it comes less than goonTime ms after touch-down and the drag
     * exceeds goonDistance px. For example, 150 px in 120 ms flings, while 150 px in 300 ms or 80
     * px in 50 ms just snaps.
     */
    private long goonTime = 200; //持续滑动的时间间隔
    private int goonDistance = 100; //继续滚动的距离

    private int lineColor = Color.BLACK; //选中线的颜色
    private Paint linePaint; //线的画笔
    private float lineHeight = 2; //选中线高度
    /**
     * These defaults are raw pixels; init replaces them with XML dimensions when the attributes
     * are present.
     */
    private float normalFont = 14; //普通文字字体大小
    private float selectedFont = 22; //选中文字字体大小
    /**
     * With the defaults of 50 px and 7 rows, controlHeight is 350 and the centre band starts at
     * 350/2 - 50/2 = 150, so a row is exactly centred when y + move is 150.
     */
    private int unitHeight = 50; //每个单位的高度
    private int itemNumber = 7; //显示的单位数量
    private int normalColor = Color.BLACK; //普通文字颜色
    private int selectedColor = Color.RED; //选中文字颜色
    private float maskHeight = 48; //上下的遮罩区域
    private boolean isEnable = true; //是否可用（是否可滚动）
    /**
     * When true, noEmpty() pulls the list back after a release that leaves no row in the centre
     * band.
     */
    private boolean noEmpty = true; //是否值不能为空（如果为true不能滚动到空白区域）
    /**
     * Set while initData rebuilds itemList, so drawList skips drawing in the meantime.
     */
    private boolean isClearing = false; //是否正在清除列表项
    /**
     * A fling steps its offset by 10 px while it is below unitHeight * MOVE_NUMBER (50 * 5 = 250
     * with defaults), so it ends at 240 px whatever the drag length.
     */
    private static final int MOVE_NUMBER = 5;//惯性滑动unitHeight的个数

    private static final int REFRESH_VIEW = 1; //刷新view消息

    /**
     * 需要回调时调用setOnSelectListener，此接口在滚动超过一定距离和滚动停止时会被调用。
     */
    private OnSelectListener onSelectListener;

    /**
     * Bound to the constructing thread's looper; the fling and snap threads send REFRESH_VIEW here
     * so invalidate runs on that thread rather than on theirs.
     */
    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch (msg.what)
            {
                //刷新view
                case REFRESH_VIEW:
                    invalidate();
                    break;
                default:
                    break;
            }
        }
    };

    public interface OnSelectListener
    {
        /**
         * 正在滚动的时候调用此方法
         *
         * @param id
         * @param text
         */
        public void selecting(int id, String text);

        /**
         * 停止滚动的时候调用此方法
         *
         * @param id
         * @param text
         */
        public void endSelect(int id, String text);
    }


    public AddressWheelView(Context context)
    {
        // init is not called with this constructor, so controlHeight is set here from the defaults.
        super(context);
        controlHeight = itemNumber * unitHeight;
        initData();
    }

    public AddressWheelView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
        initData();
    }

    public AddressWheelView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs);
        initData();
    }

    /**
     * 初始化控件参数
     *
     * @param context
     * @param attrs
     */
    private void init(Context context, AttributeSet attrs)
    {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelView);
        unitHeight = (int) a.getDimension(R.styleable.WheelView_unit_height, unitHeight);
        itemNumber = a.getInt(R.styleable.WheelView_item_number, itemNumber);
        normalFont = a.getDimension(R.styleable.WheelView_normal_font, normalFont);
        selectedFont = a.getDimension(R.styleable.WheelView_selected_font, selectedFont);
        normalColor = a.getColor(R.styleable.WheelView_normal_color, normalColor);
        selectedColor = a.getColor(R.styleable.WheelView_selected_color, selectedColor);
        lineColor = a.getColor(R.styleable.WheelView_line_color, lineColor);
        lineHeight = a.getDimension(R.styleable.WheelView_line_height, lineHeight);
        maskHeight = a.getDimension(R.styleable.WheelView_mask_height, maskHeight);
        // These two are read with literal defaults, not the field values.
        noEmpty = a.getBoolean(R.styleable.WheelView_no_empty, true);
        isEnable = a.getBoolean(R.styleable.WheelView_is_enable, true);
        a.recycle();

        // controlHeight is fixed here from the attributes; onMeasure does not update it.
        controlHeight = itemNumber * unitHeight;
    }

    /**
     * 初始化列表数据
     */
    private synchronized void initData()
    {
        // Synchronized with drawList and the move methods, so the rows are not rebuilt while
        // another synchronized method walks them.
        isClearing = true;
        itemList.clear();
        for (int i = 0; i < dataList.size(); i++)
        {
            ItemObject itemObject = new ItemObject();
            itemObject.id = i;
            itemObject.itemText = dataList.get(i).getAreaName();
            itemObject.aredId = dataList.get(i).getAreaId();
            itemObject.x = 0;
            // Rows start stacked from the top with no offset. With defaults, row 3 (y = 150) is
            // the only one in the centre band, so a list of three or fewer rows shows no selection
            // until setDefault or a scroll.
            itemObject.y = unitHeight * i;
            itemList.add(itemObject);
        }
        isClearing = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        controlWidth = getMeasuredWidth();
        if (controlWidth != 0)
        {
            // Once a width is known, the height is forced to itemNumber * unitHeight, the same
            // value as controlHeight, whatever the parent's height spec.
            setMeasuredDimension(getMeasuredWidth(), itemNumber * unitHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // This order lets the masks cover the list text at the top and bottom.
        drawLine(canvas);
        drawList(canvas);
        drawMask(canvas);
    }

    /**
     * 绘制中心选中区域分隔线
     *
     * @param canvas
     */
    private void drawLine(Canvas canvas)
    {
        // Created lazily on the first draw from lineColor and lineHeight.
        if (linePaint == null)
        {
            linePaint = new Paint();
            linePaint.setColor(lineColor);
            linePaint.setAntiAlias(true);
            linePaint.setStrokeWidth(lineHeight);
        }

        // Each line sits lineHeight inside the band: with defaults at y = 152 and y = 198, the
        // same bounds isSelected tests against.
        canvas.drawLine(0, controlHeight / 2 - unitHeight / 2 + lineHeight, controlWidth, controlHeight / 2 - unitHeight / 2 + lineHeight, linePaint);
        canvas.drawLine(0, controlHeight / 2 + unitHeight / 2 - lineHeight, controlWidth, controlHeight / 2 + unitHeight / 2 - lineHeight, linePaint);
    }

    /**
     * 绘制列表项
     *
     * @param canvas
     */
    private synchronized void drawList(Canvas canvas)
    {
        if (isClearing)
        {
            return;
        }
        try
        {
            for (ItemObject itemObject : itemList)
            {
                itemObject.drawSelf(canvas, getMeasuredWidth());
            }
        }
        catch (Exception e)
        {

        }
    }

    /**
     * 上下渐变的阴影区域，造成立体感
     *
     * @param canvas
     */
    private void drawMask(Canvas canvas)
    {
        int color = 0xf2f2f2;

        Paint paint1 = new Paint();
        // Both gradient ends use the same color, so each mask is a uniform fill of height
        // maskHeight.
        LinearGradient linearGradient1 = new LinearGradient(0, 0, 0, maskHeight,
                color,
                color,
                Shader.TileMode.MIRROR);
        paint1.setShader(linearGradient1);
        canvas.drawRect(0, 0, controlWidth, maskHeight, paint1);

        Paint paint2 = new Paint();
        LinearGradient linearGradient2 = new LinearGradient(0, controlHeight - maskHeight, 0, controlHeight,
                color,
                color,
                Shader.TileMode.MIRROR);
        paint2.setShader(linearGradient2);
        canvas.drawRect(0, controlHeight - maskHeight, controlWidth, controlHeight, paint2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Returns true even when disabled, so the view still consumes the gesture and its parent
        // does not get it.
        if (!isEnable)
        {
            return true;
        }
        int currentY = (int) event.getY();
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN: //按下
                isScrolling = true;
                downY = (int) event.getY();
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE: //滑动
                // move() replaces each row's offset with the total drag instead of adding to it,
                // so repeated MOVE events don't accumulate; y stays unchanged until release.
                int moveDistance = currentY - downY;
                actionMove(moveDistance);
                // Calls selecting for every row in the band, which can be two rows at once.
                onSelectListener();
                break;
            case MotionEvent.ACTION_UP: //手指离开
                moveDistance = currentY - downY;
                //如果超过goonTime就不继续滚
                boolean isShortTime = System.currentTimeMillis() - downTime < goonTime;
                //判断是否继续滚动
                if (isShortTime && Math.abs(moveDistance) > goonDistance)
                {
                    // A fling uses only the sign of moveDistance; the drag offset is overwritten
                    // by the fling's own offsets.
                    goonMove(moveDistance);
                }
                else
                {
                    // Commits the drag and starts the snap thread; noEmpty then checks the
                    // committed positions. isScrolling clears at once even though the snap thread
                    // is still moving rows.
                    actionUp(moveDistance);
                    noEmpty();
                    isScrolling = false;
                }
                break;
            default:
                break;
        }
        return true;
    }


    /**
     * 用于屏幕滚动抬起手指后惯性滚动效果的实现
     *
     * @param moveDistance
     */
    private synchronized void goonMove(final int moveDistance)
    {
        Thread thread = new Thread(new Runnable()
        {
            //惯性滑动动画的时间间隔
            int time = 5;
            //惯性滑动动画每次滑动的y轴距离
            int moveStep = 10;

            @Override
            public void run()
            {
                //通过惯性滑动动画效果（惯性滚动效果）
                int y;
                // Offsets run 0, 10, ..., 240 with 5 ms sleeps, about 125 ms in all; each step
                // sets move, not y.
                for (y = 0; y < unitHeight * MOVE_NUMBER; y += moveStep)
                {
                    try
                    {
                        Thread.sleep(time);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                    actionThreadMove(moveDistance > 0 ? y : y * -1);
                }

                //纠正到可以选中的区域
                final int finalY = y;
                // The loop exits with y = 250, one step past the last applied offset, so moveStep
                // is subtracted to commit the 240 px the rows actually show. Running on the
                // handler puts the commit, snap and endSelect on its thread.
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        actionUp(moveDistance > 0 ? finalY - moveStep : -(finalY - moveStep));
                        noEmpty();
                        isScrolling = false;
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * 如果没有选中项，会强制跳到选定区域
     */
    private void noEmpty()
    {
        // Nothing to do when the rule is off, the list is empty or a row already sits in the band.
        if (!noEmpty || itemList.isEmpty())
        {
            return;
        }
        for (ItemObject item : itemList)
        {
            if (item.isSelected())
            {
                return;
            }
        }

        // moveToSelected is 150 - (y + move) with defaults. A negative value means the first row
        // lies below the band, so the list was pulled past its start; for example, a first row at
        // 260 gives -110 and moves up to the centre. Otherwise the list ran past its end, and the
        // last row is brought to the centre.
        int firstMove = (int) itemList.get(0).moveToSelected();
        if (firstMove < 0)
        {
            defaultMove(firstMove);
        }
        else
        {
            defaultMove((int) itemList.get(itemList.size() - 1).moveToSelected());
        }

        //判断是否选中
        for (final ItemObject item : itemList)
        {
            if (item.isSelected())
            {
                if (onSelectListener != null)
                {
                    onSelectListener.endSelect(item.id, item.itemText);
                }
                break;
            }
        }
    }

    /**
     * 手指移动的（跟手的）
     *
     * @param distance
     */
    private synchronized void actionMove(int distance)
    {
        for (ItemObject itemObject : itemList)
        {
            itemObject.move(distance);
        }
        // Called on the touch path, so it can invalidate directly.
        invalidate();
    }

    /**
     * 线程滚动
     *
     * @param distance
     */
    private synchronized void actionThreadMove(int distance)
    {
        for (ItemObject itemObject : itemList)
        {
            itemObject.move(distance);
        }
        // Runs on the fling thread, so the redraw goes through the handler.
        Message message = new Message();
        message.what = REFRESH_VIEW;
        handler.sendMessage(message);
    }

    /**
     * 手指抬起后使其自动滚动到选中区域
     *
     * @param distance
     */
    private synchronized void actionUp(int distance)
    {
        //判断是否移动到了最佳位置，如果没有移动到，则将其移动到最合适的位置
        int finalMoveDistance = 0;
        // Two rows can be in the band at once: a positive drag picks the first selected row from
        // the top, and a negative or zero drag picks the last.
        if (distance > 0)
        {
            for (int i = 0; i < itemList.size(); i++)
            {
                if (itemList.get(i).isSelected())
                {
                    // Measured on y + move before the commit below; newY keeps y + move unchanged,
                    // so the value still holds afterwards. With defaults, a row at 157 gives -7, a
                    // 7 px upward snap.
                    finalMoveDistance = (int) itemList.get(i).moveToSelected();
                    if (onSelectListener != null)
                    {
                        // Fires before the snap animates, reporting the row about to be centred.
                        onSelectListener.endSelect(itemList.get(i).id, itemList.get(i).itemText);
                    }
                    break;
                }
            }
        }
        else
        {
            for (int i = itemList.size() - 1; i >= 0; i--)
            {
                if (itemList.get(i).isSelected())
                {
                    finalMoveDistance = (int) itemList.get(i).moveToSelected();
                    if (onSelectListener != null)
                    {
                        onSelectListener.endSelect(itemList.get(i).id, itemList.get(i).itemText);
                    }
                    break;
                }
            }
        }

        //更新列表项y轴坐标点
        for (ItemObject itemObject : itemList)
        {
            // Folds the drag offset into y and zeroes move, matching the position that was on
            // screen.
            itemObject.newY(distance + 0);
        }
        // If no row was in the band, finalMoveDistance stays 0 and the snap thread only redraws
        // and runs the final check.
        slowMove(finalMoveDistance);

        //重绘列表
        Message message = new Message();
        message.what = REFRESH_VIEW;
        handler.sendMessage(message);
    }

    /**
     * 抬起手指后使其自动滚动到选中区域（慢动作滚动效果）
     *
     * @param finalMoveDistance
     */
    private synchronized void slowMove(final int finalMoveDistance)
    {
        Thread thread = new Thread(new Runnable()
        {
            //慢动作滑动动画的时间间隔
            int slowTime = 2;
            //慢动作滑动动画每次滑动的y轴距离
            int slowMoveStep = 1;

            @Override
            public void run()
            {
                int absDistance = finalMoveDistance > 0 ? finalMoveDistance : -finalMoveDistance;
                int direction = finalMoveDistance > 0 ? 1 : -1;
                //惯性滑动移动到最终位置的循环
                int i = absDistance + 1;
                // Moves every row by 1 px per step with a 2 ms sleep, absDistance steps in all.
                // The loop leaves i at 0, so the remainder pass below only clears move and
                // redraws. For example, -7 gives seven -1 px steps, about 14 ms plus scheduling.
                while (--i > 0)
                {
                    // Locks the view like the other move methods, so a step does not interleave
                    // with a touch move or defaultMove mid-update.
                    synchronized (AddressWheelView.this)
                    {
                        for (ItemObject itemObject : itemList)
                        {
                            itemObject.newY(slowMoveStep * direction);
                        }
                    }
                    Message message = new Message();
                    message.what = REFRESH_VIEW;
                    handler.sendMessage(message);
                    try
                    {
                        Thread.sleep(slowTime);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
                //惯性滑动动画的其余剩下的距离滑动完
                synchronized (AddressWheelView.this)
                {
                    for (ItemObject itemObject : itemList)
                    {
                        itemObject.newY(i * direction);
                    }
                }
                Message message = new Message();
                message.what = REFRESH_VIEW;
                handler.sendMessage(message);

                try
                {
                    Thread.sleep(slowTime);
                }
                catch (InterruptedException e1)
                {
                    e1.printStackTrace();
                }

                //判断是否选中
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        for (final ItemObject item : itemList)
                        {
                            // endSelect fires again here on the UI thread, after the snap. Listeners
                            // can therefore get several calls per gesture.
                            if (item.isSelected())
                            {
                                if (onSelectListener != null)
                                {
                                    onSelectListener.endSelect(item.id, item.itemText);
                                }
                                break;
                            }
                        }
                    }
                });
            }
        });
        thread.start();
    }


    /**
     * 跳转到指定ID
     *
     * @param moveDistance
     */
    private synchronized void defaultMove(int moveDistance)
    {
        //更新列表项y轴坐标点
        for (ItemObject itemObject : itemList)
        {
            // Commits the jump at once, with no animation and no endSelect call.
            itemObject.newY(moveDistance);
        }
        //重绘列表
        Message message = new Message();
        message.what = REFRESH_VIEW;
        handler.sendMessage(message);
    }


    /**
     * 如果需要实时返回当前选中值可以调用此种方法
     */
    private void onSelectListener()
    {
        if (onSelectListener == null)
        {
            return;
        }
        for (final ItemObject item : itemList)
        {
            if (item.isSelected())
            {
                onSelectListener.selecting(item.id, item.itemText);
            }
        }
    }

    /**
     * 设置一级地址列表数据并重新加载
     */
    public void setData(ArrayList<Area> stringList)
    {
        dataList = stringList;
        initData();
    }

    /**
     * 设置二级地址列表数据并重新加载
     */
    public void refreshData(ArrayList<Area> aredList)
    {
        setData(aredList);
        invalidate(); //使自定义view重新绘制
    }


    /**
     * 获取列表中被选中的字符串ID
     */
    public String getSelected()
    {
        // Returns the aredId of the first selected row from the top, or an empty string when none
        // is selected or the list is empty.
        for (final ItemObject item : itemList)
        {
            if (item.isSelected())
            {
                return item.aredId;
            }
        }
        return "";
    }

    /**
     * 获取列表中被选中的字符串
     */
    public String getSelectedText()
    {
        for (final ItemObject item : itemList)
        {
            if (item.isSelected())
            {
                // Same first-from-top rule as getSelected, returning the display text instead.
                return item.itemText;
            }
        }
        return "";
    }

    /**
     * 获取列表是否正在滚动
     *
     * @return
     */
    public boolean isScrolling()
    {
        // Set on touch-down and cleared after the release is committed; during a fling it stays
        // true until the posted commit runs.
        return isScrolling;
    }

    /**
     * 获取列表是否可用（不可用是不可点击和滚动）
     *
     * @return
     */
    public boolean isEnable()
    {
        return isEnable;
    }

    /**
     * 设置列表是否可用（不可用是不可点击和滚动）
     *
     * @param isEnable
     */
    public void setEnable(boolean isEnable)
    {
        // Checked only at the start of onTouchEvent; animations already running continue.
        this.isEnable = isEnable;
    }

    /**
     * 跳转到指定ID
     */
    public void setDefault(int id)
    {
        // Only ids past the last index are ignored. The jump equals the chosen row's distance to
        // the band, so setDefault(0) on a fresh list shifts every row by 150 px with defaults.
        if (id > (itemList.size() - 1))
        {
            return;
        }
        defaultMove((int) itemList.get(id).moveToSelected());
    }

    /**
     * 获取列表的长度大小
     *
     * @return
     */
    public int getListSize()
    {
        if (itemList == null)
        {
            return 0;
        }
        else
        {
            return itemList.size();
        }
    }

    /**
     * 获取某项的项值
     *
     * @param i
     * @return
     */
    public String getItemText(int i)
    {
        if (itemList == null)
        {
            return "";
        }
        // i must be a valid row index.
        return itemList.get(i).itemText;
    }

    /**
     * One wheel row: its committed y, its pending drag offset, and the text and ids reported to
     * listeners and getters.
     */
    private class ItemObject
    {
        public int id = 0;
        public String itemText = ""; //项值
        public String aredId = ""; //项ID
        public int x = 0; //x轴左边距离
        public int y = 0; //y轴上坐标距离
        /**
         * Drag offset applied on top of y while the finger moves; newY folds it in.
         */
        public int move = 0; //Y轴将要进行的移动
        /**
         * Paint and bounds are created on the first draw and reused on later frames.
         */
        private TextPaint textPaint = null;
        private Rect textRect = null;

        public void drawSelf(Canvas canvas, int width)
        {
            if (textPaint == null)
            {
                textPaint = new TextPaint();
                textPaint.setAntiAlias(true);
            }
            if (textRect == null)
            {
                textRect = new Rect();
            }

            if (this.isSelected())
            {
                textPaint.setColor(selectedColor);
                float moveToEnd = this.moveToSelected();
                float moveLength = moveToEnd > 0 ? moveToEnd : (moveToEnd * -1);
                // Selected rows grow as they near the centre: size = normalFont + (selectedFont -
                // normalFont) * (1 - |offset| / unitHeight). With defaults, an offset of 25 gives
                // 14 + 8 * 0.5 = 18, and an exact centre gives 22.
                float avg = (selectedFont - normalFont) * (1 - moveLength / unitHeight);
                textPaint.setTextSize(normalFont + avg);
            }
            else
            {
                textPaint.setColor(normalColor);
                textPaint.setTextSize(normalFont);
            }

            //文字对齐的辅助计算方法(如果文字超过一定长度，就追加为.)
            String drawText = (String) TextUtils.ellipsize(itemText, textPaint, width, TextUtils.TruncateAt.END);
            // Measured after the size is set, since the bounds depend on it; isInView also reads
            // textRect, so the visibility check has to come after this.
            textPaint.getTextBounds(drawText, 0, drawText.length(), textRect);

            if (!this.isInView())
            {
                return;
            }
            // Centres the text horizontally in controlWidth and vertically in its unitHeight slot.
            canvas.drawText(drawText, x + controlWidth / 2 - textRect.width() / 2, y + move + unitHeight / 2 + textRect.height() / 2, textPaint);
        }

        //判断当前项单位是否在view的可视化范围内
        public boolean isInView()
        {
            // A row is off screen when its top is below the view or its text bottom is above 0.
            if ((y + move) > controlHeight)
            {
                return false;
            }
            if ((y + move) + unitHeight / 2 + textRect.height() / 2 < 0)
            {
                return false;
            }
            return true;
        }

        public void move(int distance)
        {
            // Replaces rather than adds, since distance is already the total since touch-down.
            move = distance;
        }

        public void newY(int distance)
        {
            move = 0;
            y += distance;
        }


        public boolean isSelected()
        {
            // A row counts as selected when its top, its bottom or its whole span falls within the
            // band inset by lineHeight. With defaults that means y + move from 102 to 198, so a
            // row up to 48 px off centre qualifies and two neighbours can qualify together.
            if ((y + move) >= controlHeight / 2 - (unitHeight / 2) + lineHeight && (y + move) <= (controlHeight / 2 + unitHeight / 2 - lineHeight))
            {
                return true;
            }

            if ((y + move + unitHeight) >= controlHeight / 2 - (unitHeight / 2) + lineHeight && (y + move + unitHeight) <= (controlHeight / 2 + unitHeight / 2 - lineHeight))
            {
                return true;
            }

            if ((y + move <= (controlHeight / 2) - unitHeight / 2 + lineHeight) && ((y + move + unitHeight) >= controlHeight / 2 + unitHeight / 2 - lineHeight))
            {
                return true;
            }
            return false;
        }


        public float moveToSelected()
        {
            // Signed distance to centre: positive means the row is above the band and must move
            // down.
            return controlHeight / 2 - unitHeight / 2 - (y + move);
        }
    }

    /**
     * 如果需要回调时调用setOnSelectListener，此接口在滚动超过一定距离和滚动停止时会被调用。
     *
     * @param onSelectListener
     */
    public void setOnSelectListener(OnSelectListener onSelectListener)
    {
        // Only one listener is kept; a later call replaces it.
        this.onSelectListener = onSelectListener;
    }
}
