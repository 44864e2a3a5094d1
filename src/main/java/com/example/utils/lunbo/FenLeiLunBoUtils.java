/*
 * Runs an auto-scrolling image banner with indicator dots. The constructor stores the activity,
 * the dot container, the ViewPager, the MimgBean list and a size. It then builds one dot per
 * image, attaches a nearly endless adapter, sizes the pager through Util.setViewPager and starts a
 * 3-second timer. When the timer fires, its Runnable sends the next page index to the handler,
 * which moves the pager. Each page selection recolours the dots and restarts the timer, so the
 * cycle repeats until the activity is finishing. A page shows the image at position modulo the
 * list size.
 */
package com.example.utils.lunbo;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.bean.HomeLunboBean;
import com.example.maomaoshare.R;
import com.example.utils.Util;
import com.example.utils.loadimage.ImageLoad;

import java.util.List;

public class FenLeiLunBoUtils implements ViewPager.OnPageChangeListener {
    private Activity mActivity;
    private ViewGroup mViewGroup;
    private ViewPager mViewPager;
    private ImageView[] mImageTips;
    /**
     * This field is static, so one listener is shared by every banner of this class. It is read
     * only when a click happens, so it may be set before or after construction.
     */
    private static ImageOnClickListener mImageOnClickListener;
    private List<HomeLunboBean.MimgBean> mMimgList = null;
    private int mWidth, mHeight;
    private Runnable mRunnable;

    /**
     * The handler is bound to the looper of the thread that constructs the object. msg.what
     * carries the target page index, not a message type.
     */
    private Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            mViewPager.setCurrentItem(msg.what);
        }
    };

    public FenLeiLunBoUtils(Activity activity, ViewGroup group, ViewPager viewPager, List<HomeLunboBean.MimgBean> list, int width, int height) {
        mActivity = activity;
        mViewGroup = group;
        mViewPager = viewPager;
        mMimgList = list;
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
        initViewPager(mMimgList.size());
    }

    private void initViewPager(int size) {
        //清空所有缓存的数据
        if (mViewGroup != null) {
            mViewGroup.removeAllViews();
        }
        // A list of one image gets no dots, since there is nothing to switch between.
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
            // Puts a 10-pixel gap on each side of every dot. The values are raw pixels, not dp.
            margin.setMargins(10, 0, 10, 0);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(margin);
            //LinearLayout的布局
            image.setLayoutParams(layoutParams);

            mImageTips[i] = image;
            // The first dot starts highlighted to match setCurrentItem(0) below.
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
        // The listener is attached last, once mRunnable exists, because onPageSelected removes and
        // reposts mRunnable.
        mViewPager.setOnPageChangeListener(this);
    }


    protected void initRunnable() {
        mRunnable = new Runnable() {

            @Override
            public void run() {
                // Stops the cycle once the activity is finishing. The runnable never reposts
                // itself, so only onPageSelected keeps the timer alive.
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
            // With several images, the page count is Integer.MAX_VALUE shifted right by the list
            // size. For example, 3 images give 2147483647 >> 3 = 268435455 pages, enough to scroll
            // forward almost without end. A single image gives one page.
            return mMimgList.size() <= 1 ? 1 : Integer.MAX_VALUE >> mMimgList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView img = new ImageView(mActivity);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // position % size picks the image. For example, page 7 with 3 images shows index 1.
            // new_banner1 is shown on failure, and ImageLoad adds ic_launcher as the placeholder.
            ImageLoad.loadImgDefault(mActivity, img, mMimgList.get(position % mMimgList.size()).getI(), R.mipmap.new_banner1);

            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mImageOnClickListener != null) {
                        // Reports the image index, not the page position.
                        mImageOnClickListener.onImageClcik(position % mMimgList.size());
                    }
                }
            });

            //将图片添加容器
            container.addView(img);
            return img;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // This works because instantiateItem returns the ImageView itself as the page key.
            return view == object;
        }

    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The dot index is position modulo the list size. With a single image, mImageTips is empty
        // and no dot changes.
        setImageBackground(position % mMimgList.size());
        // Removing the callback before posting keeps only one pending callback. A manual swipe
        // therefore restarts the 3-second countdown rather than adding a second timer.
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
