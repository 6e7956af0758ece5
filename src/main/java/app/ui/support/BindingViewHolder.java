/*
 * Lets a RecyclerView hold view bindings directly. BindingViewHolder keeps a binding together with
 * its root view. BindingAdapter hands item count, holder creation and binding to three
 * caller-supplied functions: holderFactory builds a holder from the parent, holderBinder fills it
 * for each position, and countSupplier is read whenever the list asks for its size.
 */
package app.ui.support;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

final public class BindingViewHolder<B> extends RecyclerView.ViewHolder {
	final public B binding;

	/**
	 * A null binding throws NullPointerException. The binding is stored under an unchecked cast to
	 * B, so the caller must choose a B that matches it.
	 */
	public BindingViewHolder(@NonNull View root, ViewBinding binding) {
		super(root);
		Objects.requireNonNull(binding);
		this.binding = (B) binding;
	}

	/**
	 * Uses the binding's own root as the item view. A ViewDataBinding is also a ViewBinding, so
	 * both branches do the same work, and only null fails both checks and gets
	 * IllegalArgumentException.
	 */
	public static BindingViewHolder of(ViewBinding binding) {
		final BindingViewHolder viewHolder;
		if (binding instanceof ViewDataBinding) {
			viewHolder = new BindingViewHolder<ViewDataBinding>(((ViewDataBinding) binding).getRoot(), binding);
		} else if (binding instanceof ViewBinding) {
			viewHolder = new BindingViewHolder<ViewBinding>(binding.getRoot(), binding);
		} else {
			throw new IllegalArgumentException("argument[binding] must be ViewDataBinding or ViewBinding");
		}
		return viewHolder;
	}

	final public static class BindingAdapter<B> extends RecyclerView.Adapter<BindingViewHolder<B>> {
		final public Supplier<Integer> countSupplier;
		final public BiConsumer<BindingViewHolder<B>, Integer> holderBinder;
		final public Function<ViewGroup, BindingViewHolder<B>> holderFactory;


		public BindingAdapter(@NonNull Supplier<Integer> countSupplier,
							  @NonNull Function<ViewGroup, BindingViewHolder<B>> holderFactory,
							  @NonNull BiConsumer<BindingViewHolder<B>, Integer> holderBinder) {
			this.countSupplier = countSupplier;
			this.holderFactory = holderFactory;
			this.holderBinder = holderBinder;
		}

		@Override
		final public int getItemCount() {
			// Read on every call, so the count follows the backing data. The supplier must not
			// return null, because unboxing null throws.
			return countSupplier.get();
		}

		@Override
		final public void onBindViewHolder(@NonNull BindingViewHolder<B> holder, int position) {
			holderBinder.accept(holder, position);
		}

		@NonNull
		@Override
		final public BindingViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			// viewType is ignored, so every row comes from the same factory.
			return holderFactory.apply(parent);
		}
	}
}
