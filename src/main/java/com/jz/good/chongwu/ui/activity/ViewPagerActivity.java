/*
 * Full-screen image viewer: launch filters the given items down to type-0 TypeBeans and starts
 * this activity with them and a start index as extras. onCreate reads both back, shows a
 * "position/total" title and fills a HackyViewPager whose adapter creates one PhotoView per image,
 * loaded with Glide. The back button and page changes are handled by separate listener classes.
 */
package com.jz.good.chongwu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jz.good.chongwu.utils.SystemBarUtils;

import com.bumptech.glide.Glide;
import com.jz.good.chongwu.R;
import com.jz.good.chongwu.model.bean.TypeBean;
import com.jz.good.chongwu.view.HackyViewPager;
import com.jz.good.chongwu.view.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerActivity  extends AppCompatActivity {

    private ViewPager viewPager;
    ArrayList<TypeBean> images = null;
    TextView backTitle=null;

    /**
     * Opens the viewer on the images among items (the entries of type 0, in their order), at the
     * tapped one. For example items [img1, img2, video] and current img2 show "2/2".
     */
    public static void launch(Context context, List<?> items, TypeBean current) {
        ArrayList<TypeBean> images = new ArrayList<>();
        // Every element of items must be a TypeBean, since each one is cast before its type is
        // checked.
        for (Object item : items) {
            if (((TypeBean) item).getType() == 0) {
                images.add((TypeBean) item);
            }
        }
        Intent intent = new Intent(context, ViewPagerActivity.class);
        intent.putExtra("modle", images);
        // indexOf returns -1 when current is not among the images, for instance a video, and
        // Math.max turns that into 0, the first image.
        intent.putExtra("index", Math.max(0, images.indexOf(current)));
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        SystemBarUtils.setTransparentStatusBar(this);
        //关闭预览
        ImageView viewCancel = findViewById(R.id.iv_back);
        backTitle = findViewById(R.id.back_title);

        viewCancel.setOnClickListener(new ViewPagerCloseListener(this));
        // The "modle" and "index" keys must match the ones launch writes.
        images=(ArrayList<TypeBean>)getIntent().getSerializableExtra("modle");
        //显示当前位置
        int currentIndex = getIntent().getIntExtra("index", 0);
        // With no images the pager gets no adapter and no page listener, and the title keeps its
        // layout text.
        if(images != null && images.size() != 0){
            //设置标题
            backTitle.setText((currentIndex + 1) + "/" + images.size());
            viewPager = (HackyViewPager) findViewById(R.id.view_pager);
            //设置适配器
            viewPager.setAdapter(new ImagePagerAdapter());
            //当前位置
            viewPager.setCurrentItem(currentIndex);
            //监听滑动事件
            viewPager.addOnPageChangeListener(new ViewPagerPageListener(this));

        }
    }


    /**
     * Pages read images from the activity; the adapter is only created once images is known to be
     * non-empty, which getCount relies on.
     */
    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the PhotoView itself as the page key, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setOnClickListener(new ViewPagerEmptyClickListener(this));
            Glide.with(container.getContext()).load(images.get(position).getUrl()).into(photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view frees a page the ViewPager drops; a later visit builds and loads a
            // new PhotoView.
            container.removeView((View) object);
        }
    }

}
