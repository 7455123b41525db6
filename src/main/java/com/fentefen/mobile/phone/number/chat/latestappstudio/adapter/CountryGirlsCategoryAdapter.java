/*
 * Shows a list of GirlsCategoryList entries as RecyclerView rows, each with a name and a round
 * thumbnail that Picasso loads. Tapping a row first asks AllInterstitialAd for an interstitial,
 * using the category ad constants. Whichever callback then fires, the fail one or the close one,
 * starts CategoryGirlsDetailsActivity with the category's name and id as extras. The adapter keeps
 * the caller's list by reference, so the row count and contents follow that list.
 */
package com.fentefen.mobile.phone.number.chat.latestappstudio.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentefen.mobile.phone.number.chat.latestappstudio.R;
import com.fentefen.mobile.phone.number.chat.latestappstudio.activity.CategoryGirlsDetailsActivity;
import com.fentefen.mobile.phone.number.chat.latestappstudio.common.Constants;
import com.fentefen.mobile.phone.number.chat.latestappstudio.response.GirlsCategoryList;
import com.kmphasis.adsdemo.AllInterstitialAd;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class CountryGirlsCategoryAdapter extends RecyclerView.Adapter<CountryGirlsCategoryAdapter.MyViewHolder> {
    /**
     * Read by adapter position. getItemCount returns its size, so the positions passed to
     * onBindViewHolder run from 0 to size minus 1.
     */
    private ArrayList<GirlsCategoryList> itemList;
    /**
     * An Activity, used for Picasso and to start the details screen. Because it is an Activity,
     * startActivity needs no new-task flag.
     */
    private Activity context;


    public CountryGirlsCategoryAdapter(Activity context, ArrayList<GirlsCategoryList> itemList) {
        this.itemList = itemList;
        this.context = context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still lets the row XML's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_country_girls_cat_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
            // Any exception while binding is printed and swallowed, so one bad entry does not
            // crash the list.
            try {

                // Held final so the ad callbacks use the item captured at this bind, even if they
                // fire much later.
                final GirlsCategoryList girlsCategory = itemList.get(position);
                holder.tvGirlsCategoryName.setText(itemList.get(position).getName());

                // A null or empty thumb cancels the row's pending load and shows the placeholder.
                // Otherwise the placeholder shows until loading finishes, and on error as well.
                if (itemList.get(position).getThumb() != null && !itemList.get(position).getThumb().equalsIgnoreCase("")) {
                    Picasso.with(context).load(itemList.get(position).getThumb()).placeholder(R.drawable.ic_default_girls).error(R.drawable.ic_default_girls).into(holder.civGirlsCategoryImage);
                } else {
                    Picasso.with(context).cancelRequest(holder.civGirlsCategoryImage);
                    holder.civGirlsCategoryImage.setImageResource(R.drawable.ic_default_girls);
                }

                // The listener is replaced on every bind, so a reused row never opens the category
                // it showed before.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Arguments go in the order account type, ad id, callback, then
                            // account number. The details screen opens whether or not an ad
                            // showed: after logging the reason on failure, or after the user
                            // dismisses the ad.
                            AllInterstitialAd.getInstance().InterstitialAd(context, Constants.las_ini_ad_girls_cat_Account_TYPE, Constants.las_ini_ad_girls_cat_ADS_ID, new AllInterstitialAd.MyCallback() {
                                @Override
                                public void callbackCallFail(String failReason) {

                                    Log.e("Fail", "yes " + failReason);
                                    Intent intent = new Intent(context, CategoryGirlsDetailsActivity.class);
                                    intent.putExtra(Constants.GIRLS_CATEGORY_NAME, girlsCategory.getName());
                                    intent.putExtra(Constants.GIRLS_CATEGORY_ID, girlsCategory.getCatId());
                                    context.startActivity(intent);
                                }

                                @Override
                                public void callbackCallClose() {
                                    Intent intent = new Intent(context, CategoryGirlsDetailsActivity.class);
                                    intent.putExtra(Constants.GIRLS_CATEGORY_NAME, girlsCategory.getName());
                                    intent.putExtra(Constants.GIRLS_CATEGORY_ID, girlsCategory.getCatId());
                                    context.startActivity(intent);
                                }
                            }, Constants.las_ini_ad_girls_cat_Account_NO);

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows for an empty list. A null list would throw here.
        return itemList.size();
    }

    /**
     * Looks up the row's views once at inflation, so each bind only sets data on them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView civGirlsCategoryImage;
        private TextView tvGirlsCategoryName;
        private CardView CvView;

        public MyViewHolder(View view) {
            super(view);
            civGirlsCategoryImage = view.findViewById(R.id.civGirlsCategoryImage);
            tvGirlsCategoryName = view.findViewById(R.id.tvGirlsCategoryName);
            CvView = view.findViewById(R.id.CvView);
        }
    }
}
