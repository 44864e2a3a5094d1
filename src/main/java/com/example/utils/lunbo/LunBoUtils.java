/*
 * Runs an auto-scrolling banner of HimgBean images with indicator dots. Each page is inflated from
 * R.layout.item_lunbo. The constructor clears the dot container and adds one dot per image when
 * there are at least two. It then attaches a nearly endless adapter, sizes the pager via
 * Util.setViewPager and schedules a 3-second timer. The timer sends the next page index to the
 * handler, which moves the pager. That fires onPageSelected, which highlights the matching dot and
 * schedules the timer again. The loop ends only when the activity is finishing.
 */
package com.example.utils.lunbo;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.bean.HomeLunboBean;
import com.example.maomaoshare.R;
import com.example.utils.Util;
import com.example.utils.loadimage.ImageLoad;

import java.util.List;

public class LunBoUtils implements ViewPager.OnPageChangeListener {
    private Activity mActivity;
    private ViewGroup mViewGroup;
    private ViewPager mViewPager;
    private ImageView[] mImageTips;
    /**
     * This field is static and therefore shared by all LunBoUtils banners. Setting a new listener
     * replaces the old one for every instance.
     */
    private static ImageOnClickListener mImageOnClickListener;
    private List<HomeLunboBean.HimgBean> mHimgList = null;
    private int mWidth, mHeight;
    private Runnable mRunnable;

    /**
     * setCurrentItem runs here on the handler's looper. The message's what field is the page to
     * show.
     */
    private Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            mViewPager.setCurrentItem(msg.what);
        }
    };

    public LunBoUtils(Activity activity, ViewGroup group, ViewPager viewPager, List<HomeLunboBean.HimgBean> list, int width, int height) {
        mActivity = activity;
        mViewGroup = group;
        mViewPager = viewPager;
        mHimgList = list;
        mWidth = width;
        mHeight = height;
        loadBanner();
    }

    public static void setLunBoItemClickListener(ImageOnClickListener listener){
        mImageOnClickListener = listener;
    }

    public interface ImageOnClickListener {
        void onImageClcik(int i);
    }

    private void loadBanner() {
        initViewPager(mHimgList.size());
    }

    private void initViewPager(int size) {
        //清空所有缓存的数据
        if (mViewGroup != null) {
            mViewGroup.removeAllViews();
        }
        // Zero or one image produces no dots, so setImageBackground later loops over nothing.
        if (size <= 1) {
            mImageTips = new ImageView[0];
        } else {
            mImageTips = new ImageView[size];
        }

        //循环创建imageview
        for (int i = 0; i < mImageTips.length; i++) {
            ImageView image = new ImageView(mActivity);
            ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Adds 10 pixels of horizontal spacing around each dot, measured in pixels.
            margin.setMargins(10, 0, 10, 0);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(margin);
            //LinearLayout的布局
            image.setLayoutParams(layoutParams);

            mImageTips[i] = image;
            // Only the first dot starts as selected, in step with the pager starting at page 0.
            if (i == 0) {
                mImageTips[i].setBackgroundResource(R.mipmap.lunbo_true);
            } else {
                mImageTips[i].setBackgroundResource(R.mipmap.lunbo_false);
            }

            mViewGroup.addView(image);
        }

        mViewPager.setAdapter(new MyPagerAdapter());
        Util.setViewPager(mActivity,mViewPager,mWidth,mHeight);
        initRunnable();
        mViewPager.setCurrentItem(0);
        // The listener is set after initRunnable, so mRunnable is already assigned when
        // onPageSelected first reposts it.
        mViewPager.setOnPageChangeListener(this);
    }


    protected void initRunnable() {
        mRunnable = new Runnable() {

            @Override
            public void run() {
                // Ends the rotation once the activity is finishing. Because the runnable does not
                // repost itself, only onPageSelected keeps it going.
                if (mActivity.isFinishing()) {
                    return;
                }
                int item = mViewPager.getCurrentItem() + 1;
                handler.sendEmptyMessage(item);
            }
        };
        handler.postDelayed(mRunnable, 3000);
    }

    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Gives the pager far more pages than images so it can keep advancing. For example, 5
            // images give 2147483647 >> 5 = 67108863 pages. A single image gives exactly one page.
            return mHimgList.size() <= 1 ? 1 : Integer.MAX_VALUE >> mHimgList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            //通过lauoutflater实例化xml布局对象
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_lunbo, container, false);
            // The inflated root, not this ImageView, is added to the container and returned as the
            // page key. isViewFromObject therefore compares against the root.
            ImageView img = (ImageView) view.findViewById(R.id.m_item_lunbo_image);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Picks the image by position modulo the list size. For example, page 12 with 5 images
            // shows index 2. new_banner1 is the error image.
            ImageLoad.loadImgDefault(mActivity, img, mHimgList.get(position % mHimgList.size()).getI(), R.mipmap.new_banner1);

            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mImageOnClickListener != null) {
                        // Passes the image index rather than the raw page number.
                        mImageOnClickListener.onImageClcik(position % mHimgList.size());
                    }
                }
            });

            //将图片添加容器
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matches because instantiateItem returns the inflated root view.
            return view == object;
        }

    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Maps the page back to an image index to highlight its dot.
        setImageBackground(position % mHimgList.size());
        // Clearing the pending callback first means a swipe restarts the 3-second wait instead of
        // stacking a second timer.
        handler.removeCallbacks(mRunnable);
        handler.postDelayed(mRunnable, 3000);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void setImageBackground(int selectItems){
        for(int i=0; i<mImageTips.length; i++){
            if(i == selectItems){
                mImageTips[i].setBackgroundResource(R.mipmap.lunbo_true);
            }else{
                mImageTips[i].setBackgroundResource(R.mipmap.lunbo_false);
            }
        }
    }
}
