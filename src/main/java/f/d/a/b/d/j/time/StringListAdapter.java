/*
 * Feeds a list of strings to an AdapterView, one TextView row per string from
 * common_msg_time_pop_item. Rows are recycled: a new row stores its ViewHolder as the view tag,
 * and a reused row reads the holder back instead of searching for the TextView again. Each item's
 * id is its position.
 */
package f.d.a.b.d.j.time;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quamerel.fms.driver.common.R;

import java.util.List;

public class StringListAdapter extends BaseAdapter {

    private Context context;

    private List<String> items;

    /**
     * The list is held by reference, so changes to it appear after the adapter is notified.
     */
    public StringListAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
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
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        StringListAdapter.ViewHolder viewHolder;
        // A null convertView means no row is available to reuse, so a new one is inflated and
        // tagged.
        if (convertView == null) {
            viewHolder = new StringListAdapter.ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.common_msg_time_pop_item, null);
            viewHolder.textView = convertView.findViewById(R.id.content);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (StringListAdapter.ViewHolder) convertView.getTag();
        }
        viewHolder.textView.setText(items.get(position));
        return convertView;
    }

    public static class ViewHolder {
        public TextView textView;
    }
}
