/*
 * Loads one native ad from the ad SDK, downloads its main picture, and builds a square dialog
 * plaque with an icon, title and description header above the picture and a close button in the
 * corner. loadInProcess starts the request. The SDK callback in ADListener passes the ad list to
 * onAdLoaded, which fetches the picture and, only on success, builds the views in addView and
 * reports onADLoaded. showAD then reports an exposure and shows the prebuilt frame in a new
 * dialog, and cancleAD dismisses it. Load results, errors, presentation, clicks and closing go to
 * the DialogADListener given to loadInProcess, if one is set.
 */
package com.norneVio.GDTnativeAD;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.norneVio.ADAgents.GDTNativeAgent;
import com.norneVio.GDT.R;
import com.norneVio.GDTUtils.AutoAdjustSizeTextView;
import com.norneVio.GDTUtils.RoundImageView;
import com.norneVio.utils.NormalLoadPictrue;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class NativePlaqueLoader {
    private RoundImageView icon ;//App的图标
    private TextView title; //App标题
    private AutoAdjustSizeTextView description; //app描述
    /**
     * Outer white container built once in the constructor; addView refills it and showAD moves it
     * into each new dialog.
     */
    private FrameLayout frame;
    private NativeAD nativeAD;//广点通原生广告
    private NativeADDataRef adItem;//获取的广告信息
    private ViewGroup rootLayout; //装图片的布局
    private Bitmap mWebBitmap;//下载的图片
    private ImageView mWebImgView, mCloseImgView;//中间显示的图片View
    /**
     * Becomes true only after the ad's main picture has downloaded and the views are built; a
     * failed download leaves it false.
     */
    private boolean mIsReady = false; //是否准备好了
    private Context mContext;
    private DialogADListener mListener = null; //对话框的广告数据回调
    private AQuery aQuery;
    private LinearLayout headContanier;
    private LinearLayout rootContanier;
    private Dialog mDialog;
    /**
     * Side length in pixels of the square picture area and the dialog content width, fixed in the
     * constructor from the screen size.
     */
    private int width = 0;
    private float scaleX = 0,scaleY = 0;


    public  NativePlaqueLoader(Context context, String appId, String posId){
        aQuery = new AQuery(context);
        this.mContext = context;
        // The SDK calls back into the inner ADListener, which forwards results to onAdLoaded or to
        // the dialog listener.
        if(nativeAD == null)
            nativeAD = new NativeAD(mContext, appId, posId, new ADListener());

        int widthPX = getScreenWidth(mContext);
        int heightPX = getScreenHeight(mContext);
        // Sizing follows the shorter screen side: 90% of the width in portrait, 80% of the height
        // in landscape. Integer division runs first, so a 1080 px width gives 1080/10*9 = 972.
        if(widthPX < heightPX){
            width = widthPX/10*9;
            // widthPX/350 is integer division before widening to float, so 1080 gives 3.0, not
            // 3.09.
            scaleX = widthPX/350;
        }else{
            width = heightPX/10*8;
            scaleX = heightPX/350;
        }

        scaleY = scaleX;

        frame = new FrameLayout(mContext);
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frame.setLayoutParams(frameLayoutParams);
        frame.setBackgroundColor(Color.WHITE);
    }

    /**
     * Builds the whole plaque view tree from adItem and mWebBitmap, so both must be set before it
     * runs, as the picture success callback ensures. It clears frame before adding, so a rebuild
     * replaces the content instead of stacking it.
     */
    private void addView(){
        //布局参数
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,width);
        params.gravity = Gravity.CENTER;


        rootContanier = new LinearLayout(mContext);
        rootContanier.setOrientation(LinearLayout.VERTICAL);
        rootContanier.setGravity(Gravity.CENTER);
        rootContanier.setBackgroundColor(mContext.getResources().getColor(R.color.color_selector));



        // Header height is two ninths of width; with width 972 that is 108*2 = 216 px.
        LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,width/9*2);
        headParams.gravity = Gravity.CENTER_VERTICAL;
        headContanier = new LinearLayout(mContext);
        headContanier.setLayoutParams(headParams);
        headContanier.setOrientation(LinearLayout.HORIZONTAL);
        headContanier.setGravity(Gravity.CENTER_VERTICAL);
        headContanier.setPadding(dpToPx(8),0,dpToPx(8),0);
        rootContanier.addView(headContanier);


        //App图标
        icon = new RoundImageView(mContext);
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(width/5, width/5);
        iconParams.gravity = Gravity.CENTER_VERTICAL;
        icon.setLayoutParams(iconParams);
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The icon loads asynchronously from the ad's icon URL through AQuery, with memory caching
        // off and file caching on.
        aQuery.id(icon).image(adItem.getIconUrl(),false,true);
        headContanier.addView(icon);

        LinearLayout textColumn = new LinearLayout(mContext);
        textColumn.setOrientation(LinearLayout.VERTICAL);
        textColumn.setGravity(Gravity.CENTER_VERTICAL);
        // The text column gets the plaque width minus the icon and the header's 8 dp padding on
        // each side.
        headContanier.addView(textColumn, new FrameLayout.LayoutParams(width - iconParams.width - dpToPx(16), ViewGroup.LayoutParams.WRAP_CONTENT));

        //标题
        title = new TextView(mContext);
        LinearLayout.LayoutParams tParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        tParams.gravity = Gravity.CENTER_VERTICAL;
        title.setLayoutParams(tParams);
        title.setPadding(dpToPx(8),0,0,0);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        // getTextSize returns pixels, so the title ends up 4 px larger than the default size.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX,title.getTextSize() + 4);
        title.setTextColor(mContext.getResources().getColor(R.color.gdt_plaque_tittle_color));
        title.setSingleLine();
        aQuery.id(title).text(adItem.getTitle());
        textColumn.addView(title);

        //描述
        description = new AutoAdjustSizeTextView(mContext);
        LinearLayout.LayoutParams dParams = new LinearLayout.LayoutParams(width - iconParams.width - dpToPx(16), ViewGroup.LayoutParams.WRAP_CONTENT);
        dParams.gravity = Gravity.CENTER;
        dParams.setMargins(0,dpToPx(3),0,0);
        description.setLayoutParams(dParams);
        description.setGravity(Gravity.CENTER_VERTICAL);
        description.setTypeface(Typeface.SANS_SERIF);
        description.setSingleLine();
        description.setTextColor(Color.BLACK);
        description.setPadding(dpToPx(8),0,dpToPx(8),0);
        aQuery.id(description).text(adItem.getDesc());
        textColumn.addView(description);

        // creatRootLayout reads mWebBitmap, which the picture callback assigns before calling
        // addView.
        creatRootLayout();
        rootContanier.addView(rootLayout);

        // A click anywhere on the plaque tells the listener first, then reports the click to the
        // SDK through adItem.onClicked.
        aQuery.id(rootContanier).clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener != null)
                    mListener.onADClicked(NativePlaqueLoader.this);
                adItem.onClicked(v);
            }
        });

        mCloseImgView = new ImageView(mContext);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(dpToPx(25),dpToPx(25));
        closeParams.gravity = Gravity.RIGHT | Gravity.TOP;
        mCloseImgView.setScaleType(ImageView.ScaleType.FIT_XY);
        mCloseImgView.setContentDescription("关闭");
        mCloseImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleAD();
            }
        });


        // The close icon comes from the app's assets; if opening or decoding fails, bitp stays
        // null and the button shows no image but still closes the ad.
        Bitmap bitp = null;
        try {
            InputStream ins = mContext.getResources().getAssets().open("gdt_bnclose.png");
            bitp = BitmapFactory.decodeStream(ins);
            ins.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if(bitp != null) mCloseImgView.setImageBitmap(bitp);
        frame.removeAllViews();
        frame.addView(rootContanier);
        // Added last so the close button draws above the content, at the top-right corner.
        frame.addView(mCloseImgView,closeParams);
    }

    /**
     * 原生广告获取成功
     */
    private void onAdLoaded(List<NativeADDataRef> list) {
        // Only the first ad is used, so the list must hold at least one item; loadInProcess asks
        // for exactly one.
        adItem = list.get(0);
        NormalLoadPictrue normalLoadPictrue = new NormalLoadPictrue();
        normalLoadPictrue.getPicture(adItem.getImgUrl(), new NormalLoadPictrue.PicLoadListener() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                // Readiness and the bitmap are set before addView, which needs the bitmap, and
                // before onADLoaded, so a listener that checks isReady or calls showAD at that
                // point finds a built plaque.
                mIsReady = true;
                mWebBitmap = bitmap;
                addView();
                Log.i(GDTNativeAgent.class.getName(), "Plaque picture load success");
                if (mListener != null) {
                    mListener.onADLoaded(NativePlaqueLoader.this);
                }
            }

            @Override
            public void onFail() {
                Log.i(GDTNativeAgent.class.getName(), "Plaque picture load faled");
                if (mListener != null) {
                    // A failed picture download is reported with code 404 even though the ad data
                    // itself loaded.
                    mListener.onADError(NativePlaqueLoader.this, 404, "Picture download fail");
                }
            }
        });
    }

    public interface DialogADListener{
        public void onADLoaded(NativePlaqueLoader plaque);
        public void onADError(NativePlaqueLoader plaque, int error, String error_msg);
        public void onADPresent(NativePlaqueLoader plaque);
        public void onADClicked(NativePlaqueLoader plaque);
        public void onADClosed(NativePlaqueLoader plaque);
    }

    /**
     * 开始获取数据
     */
    public void loadInProcess(DialogADListener listener){
        // The listener is stored before the request so the SDK callbacks can reach it; the
        // argument 1 asks the SDK for a single ad.
        mListener = listener;
        nativeAD.loadAD(1);
    }

    /**
     * Reports an exposure of the plaque to the SDK, then shows frame in a freshly created dialog
     * on each call. The context must be an Activity, since its layout inflater is obtained by a
     * cast.
     */
    public void showAD(){

        if(adItem != null)
            adItem.onExposured(rootContanier);

        mDialog = new Dialog(mContext,R.style.NativeExpressDialog);
        FrameLayout.LayoutParams recyParams = null;

        // Touches outside the dialog do not close it; the close button calls cancleAD.
        mDialog.setCanceledOnTouchOutside(false);
        recyParams = new FrameLayout.LayoutParams(
                width, LinearLayout.LayoutParams.WRAP_CONTENT);

        LayoutInflater inflater = ((Activity)mContext).getLayoutInflater();
        //扩展AD页面
        RelativeLayout views = (RelativeLayout) inflater.inflate(R.layout.gdt_native_plaque, null);
        // A view can have only one parent, so frame is detached from an earlier dialog's layout
        // before being added again.
        if(frame.getParent() != null)
            ((ViewGroup) frame.getParent()).removeView(frame);
        views.addView(frame);
        mDialog.addContentView(views, recyParams);

        mDialog.show();
        if(mListener != null)
            mListener.onADPresent(NativePlaqueLoader.this);


    }

    /**
     * Dismisses the dialog if one was shown, and reports onADClosed to the listener even when no
     * dialog exists.
     */
    public void cancleAD(){
        if(mDialog != null){
            mDialog.dismiss();
            mDialog.cancel();
        }
        if(mListener != null)
            mListener.onADClosed(NativePlaqueLoader.this);
    }

    /**
     * 是否准备好？
     */
    public boolean isReady(){
        return mIsReady;
    }

    /**
     * Receives the SDK's native ad callbacks: a loaded list goes to onAdLoaded, while no-ad and
     * per-ad errors pass the SDK's code and message straight to the dialog listener.
     */
    class ADListener implements NativeAD.NativeAdListener {
        @Override
        public void onADLoaded(List<NativeADDataRef> list) {
            Log.d(GDTNativeAgent.class.getName(), "Plaque Data load success");
            onAdLoaded(list);
        }

        @Override
        public void onNoAD(AdError adError) {
            Log.d(GDTNativeAgent.class.getName(), "Plaque Data load failed");
            if(mListener != null)
                mListener.onADError(NativePlaqueLoader.this, adError.getErrorCode(), adError.getErrorMsg());
        }

        @Override
        public void onADStatusChanged(NativeADDataRef nativeADDataRef) {
        }

        @Override
        public void onADError(NativeADDataRef nativeADDataRef, AdError adError) {
            Log.d(GDTNativeAgent.class.getName(), "Plaque Data on Ad error");
            if(mListener != null)
                mListener.onADError(NativePlaqueLoader.this, adError.getErrorCode(), adError.getErrorMsg());
        }
    }

    /**
     * Builds the picture area: the downloaded bitmap stretched to fill it, the SDK logo at
     * bottom-right and a small ad badge at bottom-left, each drawn over the picture.
     */
    private void creatRootLayout(){
        FrameLayout.LayoutParams rootParam = new FrameLayout.LayoutParams(width,ViewGroup.LayoutParams.MATCH_PARENT);
        rootLayout = new FrameLayout(mContext);
        rootLayout.setLayoutParams(rootParam);
        mWebImgView = new ImageView(mContext);
        FrameLayout.LayoutParams imgParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mWebImgView.setScaleType(ImageView.ScaleType.FIT_XY);
        imgParam.setMargins(dpToPx(3),0,dpToPx(3),dpToPx(2));
        rootLayout.addView(mWebImgView, imgParam);

        aQuery.id(mWebImgView).image(mWebBitmap);



        //GDT 的Logo图片
        ImageView gdtV = new ImageView(mContext);

        // The logo drawable is looked up by name in the host app's package at runtime rather than
        // through R.
        gdtV.setImageResource(mContext.getResources().getIdentifier("gdt_logo", "drawable", mContext.getPackageName()));
        FrameLayout.LayoutParams gdtparams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gdtparams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        gdtV.setLayoutParams(gdtparams);
        rootLayout.addView(gdtV);

        //广告安全Logo图片
        ImageView warnImgView = new ImageView(mContext);
        warnImgView.setImageResource(mContext.getResources().getIdentifier("guanggao_logo", "drawable", mContext.getPackageName()));
        FrameLayout.LayoutParams warnparams = new FrameLayout.LayoutParams(dpToPx(25), dpToPx(13));
        warnparams.setMargins(dpToPx(10),0,0,dpToPx(2));
        warnparams.gravity = Gravity.BOTTOM | Gravity.LEFT;
        warnImgView.setScaleType(ImageView.ScaleType.FIT_XY);
        warnImgView.setLayoutParams(warnparams);
        rootLayout.addView(warnImgView);
    }

    // 根据手机的分辨率将dp转成为px
    public static int dpToPx(float dp) {
        // Uses the system display density, not the context's; at density 3.0, 8 dp becomes 24 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    // 根据手机的分辨率将sp转成为px
    public static int sp2px(float sp) {
        final float scale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds to nearest for positive sizes: 14 sp at scale 2.25
        // gives 31.5 + 0.5 = 32.
        return (int) (sp * scale + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // Pixel height of the default display, read through the window manager.
        return dm.heightPixels;
    }

    //获取屏幕宽度
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Shrinks the label's text size one pixel at a time until str fits within the label width
     * minus its horizontal padding and a further 10 px. A copied TextPaint is measured so the
     * label itself changes only once, at the end. For a 300 px label with 8 px padding per side
     * the bound is 274; if the bound is zero or less the size is left as is.
     */
    private void autoAdjustTextSize(TextView label, int label_WIDTH, String str){
        int padding = label.getPaddingLeft() +label.getPaddingRight();
        int bounds = label_WIDTH-padding-10;
        if(bounds<=0){
            return;
        }
        TextPaint tp = new TextPaint(label.getPaint());
        float tz = tp.getTextSize();
        while(tp.measureText(str) > bounds){
            tp.setTextSize(--tz);
        }
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX,tz);
    }

}
