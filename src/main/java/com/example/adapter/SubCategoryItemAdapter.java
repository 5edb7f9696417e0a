/*
 * Binds a list of ItemVideo entries to RecyclerView rows. onCreateViewHolder inflates the layout
 * id given to the constructor, ItemRowHolder looks up the row's image and text views once, and
 * onBindViewHolder fills them with the title and a Picasso image load for each position. The
 * constructor keeps the caller's list reference rather than a copy.
 */
package com.example.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.item.ItemVideo;
import com.meldetia.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows each video's title and image in the row layout it is given.
 */
public class SubCategoryItemAdapter extends RecyclerView.Adapter<SubCategoryItemAdapter.ItemRowHolder> {

    private ArrayList<ItemVideo> dataList;
    private Context mContext;
    private int layoutId;

    public SubCategoryItemAdapter(Context context, ArrayList<ItemVideo> dataList, int layoutId, String which) {
        this.dataList = dataList;
        this.mContext = context;
        this.layoutId = layoutId;
    }

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take layout params from the
        // RecyclerView while leaving the attaching to it.
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(ItemRowHolder holder, int position) {
        ItemVideo singleItem = dataList.get(position);
        holder.text.setText(singleItem.getVideoTitle());
        Picasso.with(mContext).load(singleItem.getVideoImage()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of throwing.
        return (null != dataList ? dataList.size() : 0);
    }

    public class ItemRowHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView text;

        public ItemRowHolder(View itemView) {
            super(itemView);
            // The inflated layout must contain R.id.image and R.id.text; otherwise these fields
            // stay null and onBindViewHolder throws.
            image = (ImageView) itemView.findViewById(R.id.image);
            text = (TextView) itemView.findViewById(R.id.text);
        }
    }
}
