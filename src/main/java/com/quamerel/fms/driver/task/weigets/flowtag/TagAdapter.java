/*
 * Shows a list of tag items as text labels for an AdapterView, and reports a tap on a label to an
 * optional listener by its position. Each label's selected state and text color follow the item's
 * getTempStatus flag. All three list methods work on one items list: replaceItems and addItems
 * change it in place and notify observers, and updateItems swaps in the caller's list.
 */
package com.quamerel.fms.driver.task.weigets.flowtag;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quamerel.fms.driver.task.R;
import com.quamerel.fms.driver.task.data.TaskStatusListEntity;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter<T> extends BaseAdapter {

    private final Context context;
    /**
     * Not final, because updateItems swaps in the caller's own list. After that swap, replaceItems
     * and addItems clear and extend that same list.
     */
    private List<T> items;
    private TagClickListener listener;

    public TagAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<T>();
    }

    /**
     * Clearing in place before addItems means observers are notified once, by addItems, and only
     * the new items are left.
     */
    public void replaceItems(List<T> newItems){

        items.clear();
        addItems(newItems);
    }

    public List<T> getItems() {
        return items;
    }

    public void addItems(List<T> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();

    }

    /**
     * An empty list is ignored and the old items stay on screen. Otherwise the adapter keeps the
     * given list itself, not a copy.
     */
    public void updateItems(List<T> newItems){
        if(!newItems.isEmpty()){

            this.items = newItems;
            notifyDataSetChanged();
        }

    }

    public void setListener(TagClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id shifts whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call; the recycled view passed in is not reused.
        View convertView = LayoutInflater.from(context).inflate(R.layout.task_tag_item, null);
        // Whatever T is, each item must be a TaskStatusListEntity, or this cast throws
        // ClassCastException.
        TaskStatusListEntity tagModel = (TaskStatusListEntity) items.get(position);

        TextView tag = convertView.findViewById(R.id.tv_tag);
        tag.setSelected(tagModel.getTempStatus());
        // A true status gives white text on a selected label; false gives dark grey text.
        if (tagModel.getTempStatus()){
            tag.setTextColor(Color.parseColor("#FFFFFF"));
        }else{
            tag.setTextColor(Color.parseColor("#333333"));
        }

          tag.setText(tagModel.getKey());
          tag.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  if (listener!=null){
                      // Reports the position captured when this row was built. If no listener has
                      // been set, the tap does nothing.
                      listener.onTagClick(position);
                  }
              }
          });


        return convertView;
    }

    public interface TagClickListener{
         void onTagClick(int position);
    }



}
