/*
 * Shows a Tencent GDT native ad styled as a banner. The constructor sizes the host layout from the
 * width and height params, picks one of three layouts by aspect ratio, and keeps the view
 * invisible. loadInProcess stores the listener and asks NativeAD for one ad. When the ad and its
 * picture have loaded, the listener is told, and showAD fills in the text, reports the exposure
 * and posts run() 20 seconds later. run() loads again, which repeats the cycle until cancleAD
 * removes the pending reload.
 */
package com.norneVio.GDTnativeAD;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norneVio.ADAgents.GDTNativeAgent;
import com.norneVio.ADParam;
import com.norneVio.utils.NormalLoadPictrue;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.qq.e.comm.util.AdError;

import java.util.List;

/**
 * 模拟横幅View，基于原生广告NativeAD
 */
public class NativeBannerView extends RelativeLayout implements Runnable
{
	
	private Context mContext;
	public interface BannerADListener
	{
		/** 请求广告条数据成功后调用 */
		void onADLoaded(NativeBannerView banner);

		/**
		 * 拉取广告位数据错误回调
		 * 
		 * @param errorCode
		 *            错误码
		 * @param msg
		 *            错误信息
		 */
		void onADError(NativeBannerView banner, int errorCode, String msg);

		/** 广告条曝光后调用 */
		void onADPresent(NativeBannerView banner);

		/** 广告条被点击后调用 */
		void onADClicked(NativeBannerView banner);

		/** 广告条被用户关闭后调用 **/
		void onADClosed(NativeBannerView banner);
	}

	private NativeADDataRef adItem;
	ViewHolder holder = new ViewHolder();
	BannerADListener mListener = null;
    String mCode;
    /**
     * Bound to the looper of the thread that constructs the view, so the delayed run() reload
     * executes on that thread.
     */
    Handler mHandler = new Handler();
    
	public NativeBannerView(Activity context, String appId, String pos, ADParam param,RelativeLayout layout)
	{
		super(context);
		mContext = context;
		mCode = pos;
		ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
		
		String widthStr = param.getValue("width");
		// An empty value means fill the parent. Any other value must be a plain integer in pixels,
		// or parseInt throws NumberFormatException.
		layoutParams.width = widthStr.length() > 0 ? Integer.parseInt(widthStr):LayoutParams.FILL_PARENT;
		String heightStr = param.getValue("height");
		layoutParams.height = heightStr.length() > 0 ? Integer.parseInt(heightStr): LayoutParams.FILL_PARENT;
		int ndkWith = layoutParams.width;
		int ndkHeight = layoutParams.height;
		WindowManager wm = context.getWindowManager();  
		int windowHeight = wm.getDefaultDisplay().getHeight(); 
		
		if(layoutParams.width == LayoutParams.FILL_PARENT){
			layoutParams.width = wm.getDefaultDisplay().getWidth();
		}
		
		// Heights left as fill-parent become a fixed banner height in dp: 45 in landscape and 50
		// in portrait. For example, 50dp at density 3 gives 150px.
		if((context.getResources().getConfiguration().orientation ==Configuration.ORIENTATION_LANDSCAPE)){
			// deal for横屏
			int normHeight = 45;
			if(layoutParams.height == LayoutParams.FILL_PARENT){
				layoutParams.height = dip2px(normHeight); 
			}
		}else if((getResources().getConfiguration().orientation==Configuration.ORIENTATION_PORTRAIT)){
			// deal for竖屏
			if (layoutParams.height == LayoutParams.FILL_PARENT) {
				layoutParams.height = layoutParams.width / 7;
				int normHeight = 50;
				layoutParams.height = dip2px(normHeight);
			}
		}
		
		
		Log.d(GDTNativeAgent.class.getName(),"with="+ndkWith+"  height="+ndkHeight);
		
		LayoutInflater inflater = context.getLayoutInflater();
		View layoutView = null;
		//得到不同的layout
		float expectedAspectRatio = (float)layoutParams.width/(float)layoutParams.height ;
		// Example: a 1080px width over a 150px height gives a ratio of 7.2, which selects the
		// traditional layout. A ratio from 0.67 up to 1.3 selects the square layout, and anything
		// lower selects the vertical one.
		if(expectedAspectRatio>=1.3){
			//传统横幅
			layoutView = inflater.inflate(context.getResources().getIdentifier("gdt_native_banner_tradition","layout",context.getPackageName()), null);
		}else if(expectedAspectRatio<1.3&&expectedAspectRatio>=0.67){
			//正方形
			layoutView = inflater.inflate(context.getResources().getIdentifier("gdt_native_banner_square","layout",context.getPackageName()), null);
		}else{
			//竖版
			layoutView = inflater.inflate(context.getResources().getIdentifier("gdt_native_banner_vertical","layout",context.getPackageName()), null);
		}
		
		layoutView.setLayoutParams(layoutParams);
		addView(layoutView);
		// Stays hidden until showAD has content to display.
		setVisibility(INVISIBLE);
	
		// Views are found by resource name at run time, so each of these ids must exist in
		// whichever of the three layouts was inflated.
		holder.title = (TextView) layoutView.findViewById(context.getResources().getIdentifier("label_app_name","id",context.getPackageName()));
		holder.desc = (TextView) layoutView.findViewById(context.getResources().getIdentifier("app_tv_desc","id",context.getPackageName()));
		holder.icon = (ImageView) layoutView.findViewById(context.getResources().getIdentifier("resource_icon","id",context.getPackageName()));
		holder.stateText = (TextView) layoutView.findViewById(context.getResources().getIdentifier("tv_state_id","id",context.getPackageName()));
		holder.close = (ImageView) layoutView.findViewById(context.getResources().getIdentifier("close","id",context.getPackageName()));
	

		//设置关闭按钮
		holder.close.setVisibility(View.VISIBLE);
		holder.close.setOnClickListener(new OnClickListener()
		{
			public void onClick(View view)
			{
				// Empties the host layout and then stops the scheduled reload through cancleAD.
				layout.removeAllViews();
				cancleAD();
			}

		});
		
		
		layoutView.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Clicks made before any ad has loaded are ignored.
				if (adItem == null)
				{
					return;
				}
				if (mListener != null)
					mListener.onADClicked(NativeBannerView.this);
				adItem.onClicked(view);
			}
		});
		
		// This runs inside the constructor, so the field is still null here and one NativeAD is
		// created for each banner.
		if (nativeAD == null)
		{
			nativeAD = new NativeAD(context, appId, pos, new AdListener());
		}
	}
	
	
	private NativeAD nativeAD;
	public void loadInProcess(BannerADListener listener)
	{
		mListener = listener;
		loadAD();
	}
	
	private void loadAD()
	{
		if (nativeAD != null)
		{
			// Asks for a single ad, and only the first one is ever used.
			nativeAD.loadAD(1);
		}
	}

	/**
	 * The caller is expected to call this after onADLoaded. Each call schedules one reload 20000
	 * ms later, which keeps the refresh cycle going.
	 */
	public void showAD()
	{
		if (adItem == null)
			return;
		holder.title.setText(adItem.getTitle());
		holder.desc.setText(adItem.getDesc());
		freshStateButton();
		setVisibility(VISIBLE);
			
		adItem.onExposured(this);
		if (mListener != null)
		{
			mListener.onADPresent(this);
		}
		mHandler.postDelayed(this, 20000);
	}
	
	public void cancleAD()
	{
		if (mListener != null)
		{
			mListener.onADClosed(this);
		}
		
		// Removes only reloads that are still pending, so a load that has already started will
		// still report back to the listener.
		mHandler.removeCallbacks(this);
	}
	
	class AdListener implements NativeAD.NativeAdListener
	{
		@Override
		public void onADLoaded(List<NativeADDataRef> ads)
		{
			// 1.保存当前广告item的引用，在需要展示广告、广告曝光、点击的时候需要使用
			adItem = ads.get(0);
			// 2.加载当前广告对应的素材
			String url = adItem.getIconUrl() ==null && adItem.getImgList().get(0)!=null?
					adItem.getImgList().get(0) : adItem.getIconUrl();
			new NormalLoadPictrue().getPicture(url, new NormalLoadPictrue.PicLoadListener() {
				
				@Override
				public void onLoaded(Bitmap bm) {
					holder.icon.setImageBitmap(bm);
					// The listener is told only after the picture has been applied, so showAD
					// never shows an ad without its image.
					if(mListener!=null) mListener.onADLoaded(NativeBannerView.this);
				}
				
				@Override
				public void onFail() {
					mListener.onADError(NativeBannerView.this, 404, "Picture download fail");
				}
			});
		}

		@Override
		public void onNoAD(AdError error)
		{
			// 请求失败
			if (mListener != null)
				mListener.onADError(NativeBannerView.this, error.getErrorCode(), error.getErrorMsg());
		}

		@Override
		public void onADStatusChanged(NativeADDataRef arg0)
		{
			freshStateButton();
		}

		@Override
		public void onADError(NativeADDataRef arg0, AdError error)
		{
			if (mListener != null)
				mListener.onADError(NativeBannerView.this, error.getErrorCode(), error.getErrorMsg());
		}
		
	}
	
	
	public static class ViewHolder
	{
		public TextView title;
		public TextView desc;
		public ImageView icon;
		public ImageView state;
		public TextView stateText;
		public RatingBar ratingBar;
		public ImageView close;
		public ImageView floadIcon;
	}

	/**
	 * Sets the action label from the ad's state. Non-app ads and unknown status codes get "查看".
	 * App status 1 gives "打开", 0 and 16 give "下载", 4 gives the download progress as a percentage,
	 * 8 gives "安装", and 2 gives "更新".
	 */
	private void freshStateButton()
	{
		if (adItem == null)
			return;
		if (!adItem.isAPP())
		{
			// 非app类广告
			holder.stateText.setText("查看");
			return;
		}
		int status = adItem.getAPPStatus() ;
		switch (status)
		{
		case 1:
			holder.stateText.setText("打开");
			return;
		case 0:
		case 16:
			holder.stateText.setText("下载");
			return;
		case 4:
			holder.stateText.setText(adItem.getProgress() + "%");
			return;
		case 8:
			holder.stateText.setText("安装");
			return;
		case 2:
			holder.stateText.setText("更新");
			return;
		default:
			holder.stateText.setText("查看");
			return;
		}
	}


	@Override
	public void run() {
		loadAD();
	}
	
	private int dip2px(float dipValue) {  
        final float scale = mContext.getResources().getDisplayMetrics().density;  
        // Adding 0.5 rounds to the nearest pixel: 50dp at density 2 gives 100.5, which becomes
        // 100.
        return (int) (dipValue * scale + 0.5f);  
}  
}
