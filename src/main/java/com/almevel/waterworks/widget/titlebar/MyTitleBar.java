/*
 * A custom title bar for Android screens: a RelativeLayout holding a left button, a right button,
 * an optional second right button and a centred middle area for a title, a subtitle or a
 * caller-supplied view. The constructors call init, which builds the fixed left, right and middle
 * children. Later calls then either style those views one at a time or configure the whole bar at
 * once through setSimpleMode with ActionItem presets for each side. The title TextView and the
 * second right button are created lazily on first use. The freeze flag blocks only the
 * preset-driven methods, not the individual setters.
 */
package com.almevel.waterworks.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almevel.waterworks.R;
import com.almevel.waterworks.util.ResourceUtil;

import java.lang.reflect.Field;

public class MyTitleBar extends RelativeLayout {
    /**
     * Default title size in sp, applied by createTitleTextView when a title view is first built.
     */
    private static final int DEFAULTTEXTSIZE = 18;

    /**
     * Kept from construction so the back-button listeners can finish the hosting screen when the
     * context is an Activity.
     */
    private Context mContext;

    /**
     * Records the last non-empty title given to setTitleText or setTitleAndSubTitle.
     */
    private CharSequence mTitleTag;

    /**
     * 中部布局容器
     */
    protected LinearLayout middleLayout = null;

    /**
     * 内容标题文本
     */
    protected TextView titleTextBtn = null;

    /**
     * 内容标题下部小标题
     */
    protected TextView subTitleView = null;

    /** 左角按钮 */
    protected TextView leftView = null;

    /** 右角按钮 */
    protected TextView rightView = null;

    /**
     * 右边第二个控件
     */
    protected TextView rightView2 = null;

    /**
     * When true, setSimpleMode and setDeafultBackKey return without changing anything; every other
     * setter still works while frozen.
     */
    private boolean isFreezing = false;

    /**
     * Back-button preset: an empty label, the back icon, and a click that finishes the Activity.
     * setSimpleMode(title, right) and setDeafultBackKey use it for the left side.
     */
    private ActionItem defaultLeft = new ActionItem("", R.drawable.titlebar_back, new OnClickListener() {

        @Override
        public void onClick(View view) {
            if (mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
        }
    });

    private ActionItem nullTxtLeft = new ActionItem("", R.drawable.titlebar_back, new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (mContext instanceof Activity) {
                ((Activity) mContext).finish();
            }
        }
    });
    /**
     * Empty preset with null text, resource 0 and no listener. Passing it to a side clears its
     * label, icon and click listener.
     */
    private ActionItem nullAction = new ActionItem(null, 0, null);

    public View mCustomRightView;

    public LayoutInflater mInflater;

    private PopupWindow popupWindow;

    public MyTitleBar(Context context) {
        super(context);
        init(context);
    }

    public MyTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Builds the bar in a fixed order: left view, right view, then the middle layout. Because the
     * middle layout is added last and fills the parent, a title centred inside it is centred on
     * the whole bar, whatever the widths of the side buttons.
     */
    public void init(Context context) {
        this.mContext = context;
        // The requested height is 60 dp, converted to pixels for the current screen density.
        int height = ResourceUtil.dpToPixel(mContext, 60);
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
        mInflater = LayoutInflater.from(context);
        leftView = new TextView(context);
        leftView.setId(R.id.my_lefttview);
        leftView.setVisibility(View.GONE);
        float textSize = ResourceUtil.getFloatFromResource(getContext(), R.dimen.text_size_float_16);
        leftView.setTextSize(textSize);
        int padding = ResourceUtil.getDimensionPixelFromResource(getContext(), R.dimen.my_title_bar_padding);
        int padding2 = ResourceUtil.getDimensionPixelFromResource(getContext(), R.dimen.my_title_bar_padding_2);
        // The left button gets extra horizontal padding (padding + padding2) on both sides, so its
        // touch area is wider than its vertical padding alone would give.
        leftView.setPadding(padding + padding2, padding, padding + padding2, padding);
        leftView.setTextColor(getResources().getColor(R.color.black));
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins(0, 4, 0, 0);
        // Both side views start GONE and become visible only when an icon or a non-empty text is
        // set on them.
        leftView.setVisibility(View.GONE);
        addView(leftView, params);

        rightView = new TextView(context);
        rightView.setId(R.id.my_rightview);
        rightView.setVisibility(View.GONE);
        rightView.setTextSize(textSize);
        rightView.setPadding(padding, padding, padding + padding2, padding);
        rightView.setTextColor(getResources().getColorStateList(R.color.white));
        rightView.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        params1.addRule(RelativeLayout.CENTER_VERTICAL);
        params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params1.setMargins(0, 4, 0, 0);
        addView(rightView, params1);

        middleLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT);
        params2.addRule(RelativeLayout.CENTER_IN_PARENT);
        middleLayout.setOrientation(LinearLayout.VERTICAL);
        middleLayout.setGravity(Gravity.CENTER);
        addView(middleLayout, params2);
        setBackgroundResource(R.color.color_2290ca);
        // Default left action: finish the Activity. It is replaced by setLeftOnClickListener or by
        // any setSimpleMode call that passes a left preset.
        leftView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mContext instanceof Activity) {
                    ((Activity) mContext).finish();
                }
            }
        });

    }

    /**
     * 根据资源ID,设置标题栏的背景样式
     * @param resId
     * 
     */
    public void setTitleBarBackground(int resId) {
        this.setBackgroundResource(resId);
    }

    /**
     * 根据Drawable,设置背景
     * @param d
     * 
     */
    public void setTitleBarBackgroundDrawable(Drawable d) {
        this.setBackgroundDrawable(d);
    }

    /**
     * 根据颜色值设置背景
     * @param color
     * 
     */
    public void setTitleBarBackgroundColor(int color) {
        this.setBackgroundColor(color);
    }

    /**
     * 设置标题文本内容
     * @param text 标题内容
     * 
     */
    public MyTitleBar setTitleText(CharSequence text) {
        // Empty or null text is ignored, so the previous title stays visible; it does not clear
        // the title.
        if (!TextUtils.isEmpty(text)) {
            mTitleTag = text;
            getTitle().setVisibility(View.VISIBLE);
            getTitle().setText(text);
        }
        return this;
    }

    /**
     * 设置标题文本的颜色
     * @param color 自定义标题颜色
     * 
     */
    public MyTitleBar setTitleColor(int color) {
        getTitle().setTextColor(color);
        return this;
    }

    /**
     * 设置标题文本的字体大小
     * @param size 字体大小
     * 
     */
    public MyTitleBar setTitleSize(int size) {
        getTitle().setTextSize(size);
        return this;
    }

    /**
     * 设置标题是否为加粗
     * @param isbold 是否加粗
     * 
     */
    public MyTitleBar setTitleBold(boolean isbold) {
        // Fake bold draws heavier strokes with the same typeface, so it works even when no bold
        // font variant is loaded.
        TextPaint paint = getTitle().getPaint();
        if (isbold) {
            paint.setFakeBoldText(true);
        } else {
            paint.setFakeBoldText(false);
        }
        return this;
    }

    /**
     * 设置标题字体最大长度
     * @return
     * 
     */
    public MyTitleBar setMaxSize() {
        // Overrides the END ellipsis set by createTitleTextView. A long title is capped at 12 ems
        // and cut in the middle, keeping both its start and its end visible.
        getTitle().setSingleLine();
        titleTextBtn.setMaxEms(12);
        titleTextBtn.setEllipsize(TruncateAt.MIDDLE);
        return this;
    }

    /**
     * 获得中部标题控件，但是不要操作id。
     * @return
     * 
     */
    public TextView getTitle() {
        // Lazy creation clears the middle layout first, so a custom title view or a subtitle from
        // an earlier call is removed. setCustomTitle sets titleTextBtn to null, which makes the
        // next call here rebuild a plain centred title.
        if (titleTextBtn == null) {
            middleLayout.removeAllViews();
            titleTextBtn = createTitleTextView();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            middleLayout.addView(titleTextBtn, params);
        }
        return titleTextBtn;
    }

    /**
     * 获得左侧标题控件，但是不要操作id。
     * @return
     * 
     */
    public TextView getLeftView() {
        return leftView;
    }

    /**
     * 设置左侧图标
     * @param resId左侧图片资源ID
     * 
     */
    public MyTitleBar setLeftView(int resId) {
        // This always makes the view visible, even for resId 0. With 0 the view shows no icon but
        // still takes space and receives clicks.
        leftView.setVisibility(View.VISIBLE);
        leftView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        int padding = ResourceUtil.dpToPixel(getContext(), 3);
        leftView.setCompoundDrawablePadding(padding);
        return this;

    }

    /**
     * 设置左侧图标，按标题栏高度的80%缩放
     * 
     * @param drawable
     *            左侧图片
     */
    public MyTitleBar setLeftView(BitmapDrawable drawable) {
        leftView.setVisibility(View.VISIBLE);
        // The icon is scaled to a square that is 80% of the bar's current height. For example, a
        // bar 150 px high gives a 120x120 bitmap. Before the first layout getHeight() is 0, so the
        // drawable is used at its own size.
        int maxHeight = getHeight() * 8 / 10;
        if (drawable.getBitmap() != null && maxHeight > 0) {
            drawable = new AlphableBitmapDrawable(getResources(), Bitmap.createScaledBitmap(drawable.getBitmap(),
                    maxHeight, maxHeight, true));
        }
        leftView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }
    
    /**
     * 设置左侧文字
     * @param text
     * @return
     */
    public MyTitleBar setLeftText(CharSequence text) {
        // Non-empty text removes any compound icon, so text and icon do not appear together when
        // the text is set after the icon. Empty text only replaces the label and leaves visibility
        // and icon as they were.
        if (!TextUtils.isEmpty(text)) {
            leftView.setVisibility(View.VISIBLE);
            leftView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        leftView.setText(text);
        return this;
    }

    /**
     * 设置左侧文本颜色
     * @param color 自定义颜色
     * 
     */
    public MyTitleBar setLeftColor(int color) {
        leftView.setTextColor(color);
        return this;
    }

    /**
     * 设置左侧文本字体大小
     * @param size 自定义字体大小
     * 
     */
    public MyTitleBar setLeftTextSize(int size) {
        leftView.setTextSize(size);
        return this;
    }

    /**
     * 设置左侧控件的点击事件
     * 
     */
    public MyTitleBar setLeftOnClickListener(OnClickListener listener) {
        leftView.setOnClickListener(listener);
        return this;
    }

    /**
     * 获得右侧控件，但是不要操作id
     * @return
     * 
     */
    public TextView getRightView() {
        return rightView;
    }

    /**
     * 设置右侧图片按钮
     * @param resId 图片资源ID
     */
    public MyTitleBar setRightView(int resId) {
        rightView.setVisibility(View.VISIBLE);
        // The icon goes in the left compound slot of the right view. A later non-empty
        // setRightText removes it again.
        rightView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        return this;
    }
    
    
    /**
     * 隐藏rightview
     */
    public void hideRightView() {
        // INVISIBLE rather than GONE keeps the view's space. rightView2, which is placed to its
        // left, therefore does not shift.
        rightView.setVisibility(View.INVISIBLE);
    }

    /**
     * 设置右侧文本
     * @param text 文本内容
     * 
     */
    public MyTitleBar setRightText(CharSequence text) {
        // Non-empty text also resets the colour to white and drops the icon. A custom colour must
        // be applied with setRightColor after this call.
        if (!TextUtils.isEmpty(text)) {
            rightView.setVisibility(View.VISIBLE);
            rightView.setTextColor(getResources().getColor(R.color.white));
            rightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        rightView.setText(text);
        return this;
    }

    /**
     * 设置右侧文本颜色
     * @param color 右侧文本颜色
     * 
     */
    public MyTitleBar setRightColor(int color) {
        rightView.setTextColor(color);
        return this;
    }

    /**
     * 设置右侧文本字体大小
     * @param size 字体大小
     * 
     */
    public MyTitleBar setRightTextSize(int size) {
        rightView.setTextSize(size);
        return this;
    }

    /**
     * 右侧控制的点击事件
     * 
     * 可能会被setSimpleMode覆盖
     * @param listener 点击监听事件
     * 
     */
    public MyTitleBar setRightOnClickListener(OnClickListener listener) {
        rightView.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置右侧长按监听事件
     * 
     * @param listener
     * @return
     */
    public MyTitleBar setRightOnLongClickListener(OnLongClickListener listener) {
        rightView.setOnLongClickListener(listener);
        return this;
    }

    /**
     * 自定义右侧控件
     * @param rightView
     * 
     */
    public void setCustomRightView(View rightView) {
        // The custom view takes over the right view's layout rules, padding and id. The rightView2
        // rule LEFT_OF my_rightview therefore still anchors to it. The rightView field keeps
        // pointing at the removed TextView, so the setRight* methods afterwards change a view that
        // is no longer in the bar.
        LayoutParams layoutParams = (LayoutParams) getRightView().getLayoutParams();
        rightView.setPadding(getRightView().getPaddingLeft(), getRightView().getPaddingTop(), getRightView()
                .getPaddingRight(), getRightView().getPaddingBottom());
        this.removeView(getRightView());
        rightView.setId(R.id.my_rightview);
        this.addView(rightView, layoutParams);
        mCustomRightView = rightView;
    }

    public View getCustomRightView() {
        return mCustomRightView;
    }

    /**
     * 自定义右侧第二个控件
     * @param rightView2
     * 
     */
    public void setCustomRightView2(View rightView2) {
        // getRightView2 creates and adds the default second button if it does not exist yet. It is
        // then removed again after its layout rules and padding have been copied. The custom view
        // gets no id here.
        LayoutParams layoutParams = (LayoutParams) getRightView2().getLayoutParams();
        rightView2.setPadding(getRightView2().getPaddingLeft(), getRightView2().getPaddingTop(), getRightView2()
                .getPaddingRight(), getRightView2().getPaddingBottom());
        this.removeView(getRightView2());
        this.addView(rightView2, layoutParams);
        mCustomRightView2 = rightView2;
    }

    public View getCustomRightView2() {
        return mCustomRightView2;
    }

    public View mCustomRightView2;

    /**
     * 获得右侧第二个内容标题按钮
     * @return
     * 
     */
    public TextView getRightView2() {
        // Created on first request. It is placed to the left of whatever view has id my_rightview;
        // init always creates rightView, so that branch applies. It falls back to the right edge
        // only if rightView is null.
        if (rightView2 == null) {
            rightView2 = new TextView(mContext);
            rightView2.setVisibility(View.GONE);
            rightView2.setGravity(Gravity.CENTER_VERTICAL);
            rightView2.setTextSize(ResourceUtil.getFloatFromResource(getContext(), R.dimen.text_size_float_15));
            int padding = ResourceUtil.getDimensionPixelFromResource(getContext(), R.dimen.my_title_bar_padding_2);
            rightView2.setPadding(padding, padding, padding, padding);
            rightView2.setTextColor(getResources().getColorStateList(R.color.txt_clickable));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            if (rightView != null) {
                params.addRule(RelativeLayout.LEFT_OF, R.id.my_rightview);
            } else {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            }
            params.setMargins(0, 0, 0, 0);
            addView(rightView2, params);
        }
        return rightView2;
    }

    /**
     * 设置右侧第二个内容标题按钮
     * @param resId 图片资源ID
     * 
     */
    public void setRightView2(int resId) {
        TextView rightView2 = getRightView2();
        rightView2.setVisibility(View.VISIBLE);
        rightView2.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    /**
     * 设置右侧第二个内容标题按钮，可以是文本和颜色
     * @param title text文本内容按钮
     * @param color 颜色
     * @param size 字体大小
     */
    public void setRightView2(String title, int color, Float size) {
        // size is a boxed Float that setTextSize unboxes, so it must not be null. The background
        // is cleared to colour 0, which is fully transparent.
        TextView rightView2 = getRightView2();
        rightView2.setVisibility(View.VISIBLE);
        rightView2.setBackgroundColor(0);
        rightView2.setTextColor(color);
        rightView2.setTextSize(size);
        rightView2.setText(title);
    }

    /**
     * 获得中部线性布局，但是不要操作id。
     * @return
     * 
     */
    public LinearLayout getMiddleLayout() {
        return middleLayout;
    }

    /**
     * 自定义中部标题栏控件
     * @param view 自定义View
     * @param customWidth 标题宽度(dp)
     * @param customHeight 标题高度(dp)
     * 
     */
    public void setCustomTitle(View view, int customWidth, int customHeight) {
        // Dropping titleTextBtn makes the custom view the only middle content until getTitle is
        // called again, which would clear it.
        middleLayout.removeAllViews();
        titleTextBtn = null;
        if (view != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.FILL_PARENT);
            int margin = ResourceUtil.getDimensionPixelFromResource(mContext, R.dimen.dimen_6_dip);
            int margin1 = ResourceUtil.getDimensionPixelFromResource(mContext, R.dimen.dimen_3_dip);
            params.setMargins(margin, margin1, margin, margin1);
            // Replaces the middle layout's params with full-size params plus 6 dp side and 3 dp
            // top and bottom margins. These params stay in effect for every later title, including
            // plain ones built by getTitle.
            middleLayout.setLayoutParams(params);

            // The width and height arguments are in dp. With the one-argument overload, 240x30 dp
            // becomes 720x90 px on a 3x density screen.
            int width = ResourceUtil.dpToPixel(getContext(), customWidth);
            int height = ResourceUtil.dpToPixel(getContext(), customHeight);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
            middleLayout.addView(view, lp);
        }
    }

    /**
     * 防止标题左边过长导致标题偏右,但是不要操作id。
     * @param view 自定义View
     * @param width 标题宽度(px)
     * @param height 标题高度(px)
     * 
     */
    public void setCustomLeftTitle(View view, int width, int height) {
        middleLayout.removeAllViews();
        titleTextBtn = null;
        if (view != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.FILL_PARENT);
            int margin = ResourceUtil.getDimensionPixelFromResource(mContext, R.dimen.dimen_6_dip);
            int margin1 = ResourceUtil.getDimensionPixelFromResource(mContext, R.dimen.dimen_6_dip);
            params.setMargins(margin, margin1, margin, margin1);
            middleLayout.setLayoutParams(params);

            // Unlike setCustomTitle, width and height are used as raw pixels with no dp
            // conversion.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
            middleLayout.addView(view, lp);
        }
    }

    /**
     * 自定义中部标题栏控件,默认宽240dp、高30dp
     * @param view自定义View
     * 
     */
    public void setCustomTitle(View view) {
        setCustomTitle(view, 240, 30);
    }

    /**
     * 设置标题及副标题
     * @param title
     * @param subTitle
     * @param leftDrawableResid 副标题左侧图片资源ID
     */
    public void setTitleAndSubTitle(CharSequence title, CharSequence subTitle, int leftDrawableResid) {
        // Rebuilds the middle content as a vertical stack: the title, then an optional subtitle
        // below it. An existing title view is reused rather than recreated, so styling applied
        // earlier through getTitle carries over.
        middleLayout.removeAllViews();
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT);
        int margin = ResourceUtil.getDimensionPixelFromResource(mContext, R.dimen.dimen_6_dip);
        int margin1 = ResourceUtil.getDimensionPixelFromResource(mContext, R.dimen.dimen_3_dip);
        params1.setMargins(margin, margin1, margin, margin1);
        middleLayout.setLayoutParams(params1);
        if (titleTextBtn == null) {
            titleTextBtn = createTitleTextView();
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The title is centred only when there is no subtitle. With a subtitle, both lines rely on
        // the middle layout's own CENTER gravity.
        if (subTitle == null) {
            params.gravity = Gravity.CENTER;
        }
        middleLayout.addView(titleTextBtn, params);
        titleTextBtn.setText(title);
        mTitleTag = title;
        if (subTitle != null) {
            if (subTitleView == null) {
                subTitleView = createSubTitleTextView();
            }
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            middleLayout.addView(subTitleView, params2);
            subTitleView.setText(subTitle);
            // leftDrawableResid 0 shows the subtitle with no icon; the 2 dp padding only matters
            // when an icon is present.
            subTitleView.setCompoundDrawablesWithIntrinsicBounds(leftDrawableResid, 0, 0, 0);
            subTitleView.setCompoundDrawablePadding(ResourceUtil.getDimensionPixelFromResource(mContext,
                    R.dimen.dimen_2_dip));
        }
    }

    /**
     * Shared factory for the title view: white, 18 sp, single line, ending in an ellipsis. It does
     * not attach the view; getTitle and setTitleAndSubTitle add it to the middle layout
     * themselves.
     */
    private TextView createTitleTextView() {
        TextView titleTextBtn = new TextView(getContext());
        titleTextBtn.setId(R.id.my_titleview);
        titleTextBtn.setTextColor(getResources().getColor(R.color.white));
        titleTextBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULTTEXTSIZE);
        int padding = ResourceUtil.getDimensionPixelFromResource(getContext(), R.dimen.my_title_bar_middle_padding);
        titleTextBtn.setPadding(padding, 0, padding, 0);
        titleTextBtn.setSingleLine(true);
        titleTextBtn.setEllipsize(TruncateAt.END);
        titleTextBtn.setGravity(Gravity.CENTER_HORIZONTAL);
        return titleTextBtn;
    }

    private TextView createSubTitleTextView() {
        TextView subTitleTextBtn = new TextView(getContext());
        subTitleTextBtn.setId(R.id.my_sub_titleview);
        subTitleTextBtn.setTextColor(getResources().getColor(R.color.white));
        subTitleTextBtn.setTextSize(ResourceUtil.getFloatFromResource(getContext(),
                R.dimen.smallest_text_size_float));
        int padding = ResourceUtil.getDimensionPixelFromResource(getContext(), R.dimen.my_title_bar_middle_padding);
        subTitleTextBtn.setPadding(padding, 0, padding, 0);
        subTitleTextBtn.setSingleLine(true);
        subTitleTextBtn.setEllipsize(TruncateAt.END);
        subTitleTextBtn.setGravity(Gravity.CENTER_HORIZONTAL);
        return subTitleTextBtn;
    }

    /**
     * 抽取默认的右侧空按钮配置
     * @return
     * 
     */
    public ActionItem getDefaultRight() {
        return nullAction;
    }

    /**
     * 抽取默认的 返回按钮配置
     * @return
     * 
     */
    public ActionItem getDefaultLeft() {
        return defaultLeft;
    }

    /**
     * 不允许更改titlebar
     * @param isFreezing 是否冻结
     * 
     */
    public void setFreeZing(boolean isFreezing) {
        this.isFreezing = isFreezing;
    }

    /**
     * 设置居中模式
     * 
     * @param titleText String
     */
    public void setNoneMode(CharSequence titleText) {
        // Both sides get nullAction, so only the title carries content.
        setSimpleMode(titleText, nullAction, nullAction);
    }

    /**
     * 设置左边为默认返回键、右边为空的简单模式
     * 
     * @param titleText String
     */
    public void setSimpleMode(CharSequence titleText) {
        setSimpleMode(titleText, nullAction);
    }

    /**
     * 设置左边为默认返回键的简单模式
     * 
     * @param titleText String
     * @param right ActionItem
     */
    public void setSimpleMode(CharSequence titleText, ActionItem right) {
        setSimpleMode(titleText, defaultLeft, right);
    }

    /**
     * 设置左边不显示，右边为空的简单模式
     * 
     * @param titleText String
     */
    public void setRightMode(CharSequence titleText) {
        setSimpleMode(titleText, nullAction, nullAction);
    }

    /**
     * 恢复默认的回退键
     */
    public void setDeafultBackKey() {
        // Re-applies the defaultLeft label, icon and finish listener in the same order as
        // setSimpleMode, and does nothing while frozen.
        if (!isFreezing) {
            if (defaultLeft != null) {
                setLeftText(defaultLeft.text);
                setLeftView(defaultLeft.resId);
                setLeftOnClickListener(defaultLeft.clickListener);
            }
        }
    }

    /**
     * 设置简单的标题栏
     * 
     * @param titleText
     * @param left
     * @param right
     */
    public void setSimpleMode(CharSequence titleText, ActionItem left, ActionItem right) {
        // The left side is set text, then icon, then listener, so the icon always lands last. With
        // defaultLeft, the empty text leaves nothing to clear and the back icon shows. A null left
        // preset hides the left view instead.
        if (!isFreezing) {
            if (left != null) {
                setLeftText(left.text);
                setLeftView(left.resId);
                setLeftOnClickListener(left.clickListener);
            } else {
                leftView.setVisibility(View.GONE);
            }
            setTitleText(titleText);

            // The right side is set icon, then text, so a preset with both a non-empty text and an
            // icon ends up showing only the text. A long-click listener is attached only when the
            // preset has one; an earlier one is not removed otherwise.
            if (right != null) {
                setRightView(right.resId);
                setRightText(right.text);
                setRightOnClickListener(right.clickListener);
                if (right.longClickListener != null) {
                    // 增加长按监听事件
                    setRightOnLongClickListener(right.longClickListener);
                }
            } else {
                // A null right preset clears the icon, text and listener, but setRightView(0)
                // still leaves the right view visible and empty.
                setRightView(0);
                setRightText(null);
                setRightOnClickListener(null);
            }
        }
    }

    /**
     * 设置带取消的简单模式，点击之后调用finish
     * 
     * @param titleText
     */
    public void setSimpleModeCancel(CharSequence titleText) {
        setSimpleModeCancel(titleText, nullAction);
    }

    /**
     * 设置带取消的简单模式，点击之后调用finish ，左边按钮文字为“取消”
     * 
     * @param titleText
     */
    public void setSimpleModeCancelDefault(CharSequence titleText) {
        setSimpleMode(titleText);
        setLeftText(getResources().getString(R.string.cancel));
    }

    /**
     * 设置带取消的简单模式，点击之后调用finish
     * 
     * @param titleText
     * @param action
     */
    public void setSimpleModeCancel(CharSequence titleText, ActionItem action) {
        setSimpleMode(titleText, action);
        // The non-empty cancel label removes the back icon that setSimpleMode just placed, so the
        // left button shows only the text and keeps the finish listener. This line runs even when
        // frozen, while the setSimpleMode call before it does not.
        setLeftText(getResources().getString(R.string.cancel));
    }

    /**
     * 显示 窗口
     * @param parent
     * @param view
     * @param matchPanrent true 时按内容宽度显示，false 时宽度为 MATCH_PARENT
     * 
     */
    public void showWindow(View parent, View view, boolean matchPanrent) {
        // Measuring with UNSPECIFIED specs gives the content's natural size before any window
        // exists. That size is needed to compare widths below.
        int w = View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        int pupWidth = parent.getMeasuredWidth();
        // Offset that drops the popup from the anchor's bottom to the bar's bottom. For example, a
        // 180 px bar and a 60 px anchor give (180 - 60) / 2 = 60, so the popup opens 62 px below
        // the anchor.
        int popMargin = (getMeasuredHeight() - parent.getMeasuredHeight()) / 2;
        // The popup is at least as wide as the anchor and grows to the content's width when the
        // content is wider. Ten pixels are added when that width is used.
        if (view.getMeasuredWidth() > parent.getMeasuredWidth()) {
            pupWidth = view.getMeasuredWidth();
        }
        if (matchPanrent) {
            popupWindow = new PopupWindow(view, pupWidth + 10, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else {
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that touches outside the popup can dismiss it; a
        // transparent colour keeps the content's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        popupWindow.showAsDropDown(parent, 0, popMargin + 2);
    }

    /**
     * 隐藏弹出窗口
     * 
     */
    public void hideWindow() {
        // Each showWindow call replaces this field, so only the popup shown most recently can be
        // dismissed here.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * 点击标题时显示下拉窗口
     * @param view
     * 
     */
    public void setTitleTextDropDown(final View view) {
        // With a null view, any existing click listener on the title is left in place.
        if (view != null) {
            getTitle().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showWindow(getTitle(), view, true);
                }
            });
        }
    }

    @Override
    public void setVisibility(int visibility) {
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            // getTitleContainerId returns -1 when the lookup fails. NO_ID is also -1, so the first
            // check stops a failed lookup from matching a parent without an id.
            if (parent.getId() != View.NO_ID && parent.getId() == getTitleContainerId()) {
                parent.setVisibility(visibility);
            }
        }
        super.setVisibility(visibility);
    }

    /**
     * Reads a public static field by class name and field name through reflection, with a null
     * target as static fields require. Every caught failure, such as a missing class or field or
     * refused access, prints its stack trace and returns null instead of throwing.
     */
    public static Object reflactFiled(String clazzPath, String filedName) {
        Object obj = null;
        try {
            Class<?> clazz = Class.forName(clazzPath);
            Field field = clazz.getField(filedName);
            obj = field.get(null);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return obj;
    }

    protected int getTitleContainerId() {
        // The internal resource id class is not part of the public SDK, so the field is looked up
        // by name at run time. The boxed Integer is unboxed, and -1 stands for "not found".
        Object filed = reflactFiled("com.android.internal.R$id", "title_container");
        int id;
        if (filed != null) {
            id = (Integer) filed;
        } else {
            id = -1;
        }
        return id;
    }
}
