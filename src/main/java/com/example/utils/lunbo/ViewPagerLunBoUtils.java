/*
 * Shows a paged grid of icons with indicator dots. Each ViewPager page is a 4-column GridView of
 * eight cells. A cell's text and image come from row pageIndex modulo the row count in the String
 * and Integer tables. The constructor fills mStrList with eight empty strings only to give each
 * grid adapter eight positions, then builds the dots and a nearly endless adapter. Selecting a
 * page recolours the dots, and nothing scrolls automatically. The pager and the click listener are
 * static, so setViewPagerCurrentItem acts on the most recently constructed instance, and the
 * listener is shared by all instances.
 */
package com.example.utils.lunbo;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.maomaoshare.R;
import com.example.utils.adapter.CommonAdapter;
import com.example.utils.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerLunBoUtils implements ViewPager.OnPageChangeListener {
    private Activity mActivity;
    private ViewGroup mViewGroup;
    /**
     * This field is static so setViewPagerCurrentItem can reach it without an instance. Each new
     * instance overwrites it.
     */
    private static ViewPager mViewPager;
    private ImageView[] mImageTips;
    private Integer[][] mImgList = null;
    private String[][] mTextList = null;
    private static ViewPagerOnItemClickListener mViewPagerOnItemClickListener;

    private List<String> mStrList = new ArrayList<>();
    private CommonAdapter<String> mCommonAdapter = null;

    public ViewPagerLunBoUtils(Activity activity, ViewGroup group, ViewPager viewPager, Integer[][] list, String[][] textList) {
        mActivity = activity;
        mViewGroup = group;
        mViewPager = viewPager;
        mImgList = list;
        mTextList = textList;

        // Creates eight entries whose text is never displayed; only their count matters. Because
        // convert reads cells 0 to 7, each row of mImgList and mTextList needs at least eight
        // entries.
        for (int i = 0; i < 8; i++) {
            mStrList.add("");
        }

        loadBanner();
    }

    public static void setViewPagerOnItemClickListener(ViewPagerOnItemClickListener listener) {
        mViewPagerOnItemClickListener = listener;
    }

    public interface ViewPagerOnItemClickListener {
        void onViewPagerItemClcik(int viewPagerItem, int ImageItem);
    }

    /**
     * Works only after a constructor has assigned mViewPager.
     */
    public static void setViewPagerCurrentItem(int i) {
        mViewPager.setCurrentItem(i);
    }

    private void loadBanner() {
        initViewPager(mImgList.length);
    }

    private void initViewPager(int size) {
        //清空所有缓存的数据
        if (mViewGroup != null) {
            mViewGroup.removeAllViews();
        }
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
            // Unlike the banner dots, these dots also get 20-pixel top and bottom margins.
            margin.setMargins(10, 20, 10, 20);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(margin);
            //LinearLayout的布局
            image.setLayoutParams(layoutParams);

            mImageTips[i] = image;
            if (i == 0) {
                mImageTips[i].setBackgroundResource(R.mipmap.lunbo_true);
            } else {
                mImageTips[i].setBackgroundResource(R.mipmap.lunbo_false);
            }

            mViewGroup.addView(image);
        }

        mViewPager.setAdapter(new MyPagerAdapter());
        mViewPager.setCurrentItem(0);
        mViewPager.setOnPageChangeListener(this);
    }



    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // With several rows the count is Integer.MAX_VALUE shifted right by the row count. For
            // example, 2 rows give 2147483647 >> 2 = 536870911 pages. A single row gives one page.
            return mImgList.length <= 1 ? 1 : Integer.MAX_VALUE >> mImgList.length;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int pageIndex) {
            GridView gridView = new GridView(mActivity);
            gridView.setVerticalSpacing(30);
            gridView.setNumColumns(4);
            // Each page builds its own adapter, so this field only ever holds the adapter of the
            // most recently created page.
            mCommonAdapter = new CommonAdapter<String>(mActivity, mStrList, R.layout.item_fragment_two) {
                @Override
                public void convert(ViewHolder holder, String s) {
                    // holder.getPosition() is the grid cell, from 0 to 7. For example, pageIndex 5
                    // with 2 rows uses row 1, and cell 3 reads mTextList[1][3] and mImgList[1][3].
                    holder.setText(R.id.m_item_fragement_two_text, mTextList[pageIndex % mTextList.length][holder.getPosition()]);
                    holder.setImageResource(R.id.m_item_fragement_two_img, mImgList[pageIndex % mImgList.length][holder.getPosition()]);
                }
            };
            gridView.setAdapter(mCommonAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (mViewPagerOnItemClickListener != null) {
                        // Reports the row index and the grid cell rather than the raw page number.
                        mViewPagerOnItemClickListener.onViewPagerItemClcik(pageIndex % mTextList.length, position);
                    }
                }
            });

            //将图片添加容器
            container.addView(gridView);
            return gridView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matches because instantiateItem returns the GridView itself as the page key.
            return view == object;
        }

    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Uses the text table's row count. Dots exist only when mImgList has more than one row.
        setImageBackground(position % mTextList.length);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void setImageBackground(int selectItems) {
        for (int i = 0; i < mImageTips.length; i++) {
            if (i == selectItems) {
                mImageTips[i].setBackgroundResource(R.mipmap.lunbo_true);
            } else {
                mImageTips[i].setBackgroundResource(R.mipmap.lunbo_false);
            }
        }
    }

}
