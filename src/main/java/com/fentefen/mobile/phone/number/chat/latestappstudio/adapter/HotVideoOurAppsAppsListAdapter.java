/*
 * Shows HomeExitModel apps as rows with an icon that Glide loads and a name. A tap does not open
 * anything itself. It passes the full store URL to a ClickItem registered through
 * RegisterInterface. The listener is read at click time, so registration may come before or after
 * binding. With none registered, taps do nothing.
 */
package com.fentefen.mobile.phone.number.chat.latestappstudio.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.fentefen.mobile.phone.number.chat.latestappstudio.R;
import com.fentefen.mobile.phone.number.chat.latestappstudio.common.Constants;
import com.fentefen.mobile.phone.number.chat.latestappstudio.response.HomeExitModel;

import java.util.ArrayList;

public class HotVideoOurAppsAppsListAdapter extends RecyclerView.Adapter<HotVideoOurAppsAppsListAdapter.MyViewHolder> {
    private ArrayList<HomeExitModel> itemList;
    private Context context;
    /**
     * Null until RegisterInterface is called.
     */
    private ClickItem clickItem;

    /**
     * A later call replaces the earlier listener. Passing null turns click reporting off.
     */
    public void RegisterInterface(ClickItem clickItem){
        this.clickItem = clickItem;
    }

    public HotVideoOurAppsAppsListAdapter(Context context, ArrayList<HomeExitModel> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // raw_ad_app must contain the three ids the holder looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_ad_app, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        try {


            // Entries with a null or empty image URL skip loading and go to the else branch.
            final HomeExitModel appItem = itemList.get(position);
            if (appItem.getAppImg() != null && !appItem.getAppImg().equalsIgnoreCase("")) {
                // The image is loaded as a bitmap into a target on the row's image view, so a new
                // bind replaces the row's earlier load, and the progress bar is hidden only when a
                // non-null bitmap arrives. If the load fails, the progress bar stays visible.
                Glide.with(context).load(appItem.getAppImg()).asBitmap().into(new BitmapImageViewTarget(holder.ivApplicationLogo) {
                    @Override
                    public void onResourceReady(Bitmap bmp, GlideAnimation<? super Bitmap> glideAnimation) {
                        holder.ivApplicationLogo.setImageBitmap(bmp);
                        if (bmp != null) {
                            holder.ivApplicationLogo.setVisibility(View.VISIBLE);
                            holder.progressBar1.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                // Clears the row's earlier load and its icon.
                Glide.clear(holder.ivApplicationLogo);
            }

            // Text is set after the image request starts. A failed image load therefore never
            // prevents the name from showing.
            holder.tvAppName.setText(itemList.get(position).getAppName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The null check lets the adapter work before a listener is registered.
                    if(clickItem!=null){
                        // The URL is the PLAYSTORE_URL prefix followed by the item's app URL, for
                        // example the prefix plus "com.example.app". It is read from the list when
                        // the tap happens.
                        clickItem.click(Constants.PLAYSTORE_URL+itemList.get(position).getAppUrl());
                    }
                }
            });
        } catch (Exception e) {
            // Binding errors are printed. The row keeps its earlier content.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivApplicationLogo;
        private TextView tvAppName;
        private ProgressBar progressBar1;

        public MyViewHolder(View view) {
            super(view);
            // itemView is the same view passed to super.
            ivApplicationLogo = itemView.findViewById(R.id.ivApplicationLogo);
            progressBar1 = itemView.findViewById(R.id.progressBar1);
            tvAppName = itemView.findViewById(R.id.tvAppName);
        }
    }
    /**
     * Receives the complete store URL. How to open it is up to the implementer.
     */
    public interface ClickItem{
        void click(String url);
    }
}
