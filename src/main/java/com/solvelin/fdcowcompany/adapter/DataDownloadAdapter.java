/*
 * Binds a list of DataDownloadBean records to rows of the datadownload_item layout, showing each
 * record's message and time, a leading icon that differs for the first row, and a status icon
 * picked from the record's state. Rows are recycled through a ViewHolder stored in the view's tag,
 * so child views are looked up only when a row is first inflated. The list is kept by reference,
 * so changes to it appear after notifyDataSetChanged.
 */
package com.solvelin.fdcowcompany.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvelin.fdcowcompany.Bean.DataDownloadBean;
import com.solvelin.fdcowcompany.R;

import java.util.List;

public class DataDownloadAdapter extends BaseAdapter {

	private LayoutInflater myLayoutInflater;
	private Context myContext;
	private List<DataDownloadBean> myList;

	public DataDownloadAdapter(Context context, List<DataDownloadBean> list) {
		myContext = context;
		myLayoutInflater = LayoutInflater.from(context);

		myList = list;
	}

	@Override
	public int getCount() {
		return myList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the bean; callers needing the record must index
		// the list.
		return position;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// Inflating with a null parent means the item root's XML layout params are not
			// applied.
			convertView = myLayoutInflater.inflate(R.layout.datadownload_item,
					null);
			holder.datadownload_message = (TextView) convertView
					.findViewById(R.id.datadownload_message);
			holder.datadownload_time = (TextView) convertView
					.findViewById(R.id.datadownload_time);
			holder.img = (ImageView) convertView.findViewById(R.id.img);
			holder.down_done=(ImageView) convertView.findViewById(R.id.down_done);
			// 注册
			convertView.setTag(holder);
		} else {
			// 否则复用老的视图，省掉findviewbyid的麻烦
			holder=(ViewHolder) convertView.getTag();
		}
		// Logs size and message concatenated at error level on each bind, e.g. 3 records and
		// message "ok" log "3ok".
		Log.e("ms", myList.size() + myList.get(position).getMessage().toString());
		// 向每个控件填充内容
		holder.datadownload_message.setText(""
				+ myList.get(position).getMessage().toString());
		holder.datadownload_time.setText(""
				+ myList.get(position).getTime().toString());
		
		// Only position 0 gets the base icon; every later row gets pig_down.
		if(position==0){
			holder.img.setImageResource(R.mipmap.base);
		}else{
			holder.img.setImageResource(R.mipmap.pig_down);
		}
		
		// State "0" shows down_bg and any other value shows done; getState() must not return null
		// because equals is called on it.
		if(myList.get(position).getState().equals("0")){
			holder.down_done.setImageResource(R.mipmap.down_bg);
		}else{
			holder.down_done.setImageResource(R.mipmap.done);
		}
		
		return convertView;
	}

	class ViewHolder {

		private TextView datadownload_message;
		private TextView datadownload_time;
		private ImageView img;
		private ImageView down_done;
	}

}
