/*
 * Shows each ratio type as an icon and reports the tapped item's type and position to a listener.
 * The types come from setRatioTypes, and the item count is zero until that call.
 */
package app.splicing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.photoeditor.tools.splicing.SplicingRatioType;

import java.util.List;

import androidx.core.content.ContextCompat;

import photoeditor.photocut.background.eraser.collagemaker.cutout.R;

public final class RatioAdapter extends RecyclerView.Adapter {
	public Context context;
	public RatioAdapter.RatioSelectListener listener;

	public List<SplicingRatioType> ratioTypes;

	public RatioAdapter(Context mContext) {
		this.context = mContext;
	}

	public void setRatioTypes(List<SplicingRatioType> ratioTypes) {
		this.ratioTypes = ratioTypes;
	}

	@NonNull
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		@SuppressLint("InflateParams")
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_splicing_ratio, parent, false);

		return new RatioViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		RatioAdapter.RatioViewHolder ratioViewHolder = (RatioAdapter.RatioViewHolder) holder;
		// Each type supplies its own drawable resource id for its icon.
		int imageResId = ratioTypes.get(position).getDrawableRes();
		ratioViewHolder.imageView.setImageDrawable(ContextCompat.getDrawable(context, imageResId));
	}

	@Override
	public int getItemCount() {
		return ratioTypes == null ? 0 : ratioTypes.size();
	}

	public void setListener(RatioAdapter.RatioSelectListener listener) {
		this.listener = listener;
	}

	public final class RatioViewHolder extends RecyclerView.ViewHolder {
		public final ImageView imageView;

		public RatioViewHolder(View viewResizable) {
			super(viewResizable);
			imageView = (ImageView) viewResizable.findViewById(R.id.iv_ratio);

			// The click handler is set once per holder rather than on every bind, so
			// getAdapterPosition gives the item's position at the moment of the tap.
			viewResizable.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Without a listener, a tap does nothing.
					if (listener != null) {
						listener.onSelectRatio(ratioTypes.get(getAdapterPosition()), getAdapterPosition());
					}
				}
			});
		}
	}

	public interface RatioSelectListener {
		void onSelectRatio(SplicingRatioType type, int position);
	}
}
