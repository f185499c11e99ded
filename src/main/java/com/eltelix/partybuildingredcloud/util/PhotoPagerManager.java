/*
 * Shows a full-screen, swipeable gallery of remote images. showPhoto replaces the URL list,
 * refreshes the adapter, jumps to the chosen page and makes the container visible, zooming it out
 * of the tapped thumbnail's rectangle when one is given. The page listener keeps the dot indicator
 * in step with swipes. Pages are ImageViews created per position and filled by ImageLoader, and
 * tapping one calls hidePhoto. The adapter reads mPhotoUrls directly, so each change to that list
 * must be followed by notifyDataSetChanged.
 */
package com.eltelix.partybuildingredcloud.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.eltelix.partybuildingredcloud.ui.DotIndicator;
import com.eltelix.partybuildingredcloud.ui.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏看大图：在 container 中用 ViewPager 左右翻看一组网络图片，DotIndicator 显示当前是第几张。
 * 点击图片关闭。
 */
public class PhotoPagerManager {

    private static final long ZOOM_DURATION = 200;

    private final Activity mActivity;
    private final HackyViewPager mViewPager;
    private final View mContainer;
    private final DotIndicator mDotIndicator;
    private final List<String> mPhotoUrls = new ArrayList<String>();
    private final PhotoAdapter mAdapter = new PhotoAdapter();

    /**
     * @param viewPager    显示图片的 ViewPager
     * @param container    包含 ViewPager 和指示器的全屏布局，显示大图时可见，关闭后隐藏
     * @param dotIndicator 页码圆点
     */
    public static PhotoPagerManager create(Activity activity, HackyViewPager viewPager, View container, DotIndicator dotIndicator) {
        return new PhotoPagerManager(activity, viewPager, container, dotIndicator);
    }

    private PhotoPagerManager(Activity activity, HackyViewPager viewPager, View container, DotIndicator dotIndicator) {
        mActivity = activity;
        mViewPager = viewPager;
        mContainer = container;
        mDotIndicator = dotIndicator;
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mDotIndicator.setCurrentPosition(position);
            }
        });
        // The container stays hidden until showPhoto is called.
        mContainer.setVisibility(View.GONE);
    }

    /**
     * 显示大图
     *
     * @param photoUrls       图片地址
     * @param rects           各张缩略图在屏幕上的位置，大图从被点的缩略图处放大展开（可以比 photoUrls 少）
     * @param currentPosition 先显示第几张
     */
    public void showPhoto(@NonNull ArrayList<String> photoUrls, @NonNull ArrayList<Rect> rects, int currentPosition) {
        mPhotoUrls.clear();
        mPhotoUrls.addAll(photoUrls);
        // The adapter is refreshed before setCurrentItem so the pager knows the new page count
        // when it jumps.
        mAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(currentPosition, false);
        // Dots are reset to the new count before the current one is marked.
        mDotIndicator.setDotCount(mPhotoUrls.size());
        mDotIndicator.setCurrentPosition(currentPosition);
        mContainer.setVisibility(View.VISIBLE);

        View root = mContainer.getRootView();
        // Zoom is skipped when there is no rect for this position or the root is not laid out yet,
        // which also avoids dividing by zero.
        if (currentPosition >= 0 && currentPosition < rects.size() && root.getWidth() > 0 && root.getHeight() > 0) {
            Rect from = rects.get(currentPosition);
            // Starting scale is thumbnail size over root size: a 270x480 thumbnail on a 1080x1920
            // root starts at 0.25 by 0.25 and grows to full size around the thumbnail's centre.
            ScaleAnimation zoom = new ScaleAnimation(
                    (float) from.width() / root.getWidth(), 1f,
                    (float) from.height() / root.getHeight(), 1f,
                    from.centerX(), from.centerY());
            zoom.setDuration(ZOOM_DURATION);
            mContainer.startAnimation(zoom);
        }
    }

    /**
     * 关闭大图
     */
    public void hidePhoto() {
        // Clearing the animation stops a zoom still running so the container hides at once.
        mContainer.clearAnimation();
        mContainer.setVisibility(View.GONE);
    }

    /**
     * 页面销毁时调用：关闭大图并清空图片
     */
    public void destroy() {
        hidePhoto();
        mPhotoUrls.clear();
        // With the list empty the adapter reports no pages, so the pager removes every ImageView.
        mAdapter.notifyDataSetChanged();
    }

    private class PhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPhotoUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(mActivity);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setBackgroundColor(Color.BLACK);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hidePhoto();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The URL is read when the page is created, so a page shows the image at its position
            // in the current list.
            ImageLoader.getInstance().displayImage(mPhotoUrls.get(position), imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // 换了一组图片时所有页面重新创建
            return POSITION_NONE;
        }
    }
}
