/*
 * Feeds a ViewPager with one image page per meal in a list it shares with its creator, and reports
 * taps on a page's image to a listener set from outside. instantiateItem inflates each page, adds
 * it to the container and returns it as its own key, which isViewFromObject checks by identity.
 * destroyItem removes the page again. addData grows the list with random picks and asks the pager
 * to redraw.
 */
package com.syrivik.yassine.recipapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.syrivik.yassine.recipapp.R;
import com.syrivik.yassine.recipapp.model.Meal;

import java.util.List;
import java.util.Random;

public class ViewPagerAdapter extends PagerAdapter {
    /**
     * The list is held by reference, so meals added through addData also appear in the caller's
     * list.
     */
    private List<Meal> mResources;
    private Context mContext;
    private OnListItemClick listener;

    public void setOnItemClickListener(OnListItemClick listener){
        this.listener =listener;
    }
    public ViewPagerAdapter(Context context, List<Meal> list) {
        mContext = context;
        mResources = list;
    }

    @Override
    public int getCount() {
        return mResources.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key is its own root view, so identity comparison is enough to match them.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View itemView = layoutInflater.inflate(R.layout.pager_item, container, false);

        ImageView  imageView =  itemView.findViewById(R.id.img_pager_item);
        // The listener field is read when the image is tapped, so it must be set before any page
        // is tapped.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onListItemClick(mResources.get(position));
            }
        });
        Glide.with(mContext)
                .load(mResources.get(position).getStrMealThumb()).into(imageView);
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the root of pager_item to be a LinearLayout.
        container.removeView((LinearLayout) object);
    }
public interface OnListItemClick {
    void onListItemClick(Meal meal);
}

    /**
     * Appends five meals drawn at random from meals, duplicates possible, and keeps existing
     * pages. meals must be non-empty, since nextInt(0) throws IllegalArgumentException.
     */
    public void addData(List<Meal> meals) {
        Random random = new Random();
        for (int i = 0; i <5; i++) {
            mResources.add(meals.get(random.nextInt(meals.size())));
        }
        notifyDataSetChanged();
    }
}
