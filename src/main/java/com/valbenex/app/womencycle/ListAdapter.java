/*
 * Feeds a list view from three parallel string lists of titles, categories and image URLs, read at
 * the same position. Rows whose title is the marker "nativeAd" become an ad slot filled by
 * AdmobLoader. Other rows show the title in the FontLoader typeface, an image loaded by Picasso
 * and, for one category, a play icon.
 */
package com.valbenex.app.womencycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ListAdapter extends BaseAdapter {

    /**
     * The lists are kept by reference, so cats and images need at least as many entries as titles
     * or getView throws IndexOutOfBoundsException.
     */
    ArrayList<String> titles;
    ArrayList<String> cats;
    ArrayList<String> images;

    private LayoutInflater mInflater;
    Context context;

    public ListAdapter(Context context, ArrayList<String> titles, ArrayList<String> cats, ArrayList<String> images) {
        this.titles = titles;
        this.cats = cats;
        this.images = images;
        this.context = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Because the lists are shared, this empties the caller's lists too, then redraws the view
     * with zero rows.
     */
    public void clear() {
        titles.clear();
        cats.clear();
        images.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count comes from titles alone.
        return titles.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position boxed as an Integer, not any row data.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call; the recycled view passed in is overwritten, not
        // reused.
        view = mInflater.inflate(R.layout.single_list, null);

        LinearLayout nativeAdLayout = view.findViewById(R.id.nativeAd);
        LinearLayout contentLayout = view.findViewById(R.id.row_content);

        TextView title = view.findViewById(R.id.grid_title);
        ImageView img = view.findViewById(R.id.img);
        ImageView vp = view.findViewById(R.id.video_play);

// check if this is the ad row
        if (titles.get(i).equals("nativeAd")) {

            //hide both layouts
            nativeAdLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);

            AdmobLoader admobLoader = new AdmobLoader(context);
            //load the ad
            admobLoader.nativeAdsExpress(nativeAdLayout);

        } else {

            title.setTypeface(FontLoader.getTypeface(context, 0));
            title.setText(titles.get(i));

            String url = images.get(i);
            Picasso.with(context).load(url).tag(context).placeholder(R.mipmap.no_image).error(R.mipmap.no_image).fit().centerCrop().into(img);

            // The play icon only ever becomes visible here, and trimming lets a category with
            // surrounding spaces still match.
            if (cats.get(i).trim().equals("فيديوهات")) vp.setVisibility(View.VISIBLE);

        }

        return view;
    }
}
