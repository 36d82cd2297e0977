/*
 * Shows onboarding pages in a RecyclerView, one row per OnboardingPage in the given list. Each row
 * inflates its own OnboardingPageItemBinding, and the holder copies the page's image and texts
 * into it on bind.
 */
package app.startup;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OnboardingPageItemBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OnboardingAdapter extends RecyclerView.Adapter
{
	/**
	 * The list reference is kept as given, so later changes to it need a notify call before they
	 * show.
	 */
	private final List pages;

	public OnboardingAdapter(List pages) {
		Intrinsics.checkNotNullParameter(pages, "pages");
		this.pages = pages;
	}

	@Override
	public int getItemCount() {
		return this.pages.size();
	}

	@Override
	public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// attachToParent is false because RecyclerView adds the row view itself.
		OnboardingPageItemBinding binding = OnboardingPageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
		return new PageViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Every holder comes from onCreateViewHolder, so the cast holds.
		bindPage((PageViewHolder)holder, position);
	}

	public void bindPage(PageViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		holder.bind((OnboardingPage)this.pages.get(position));
	}

	/**
	 * An inner class, so each holder keeps a reference to its adapter.
	 */
	public final class PageViewHolder extends RecyclerView.ViewHolder
	{
		private final OnboardingPageItemBinding binding;

		public PageViewHolder(OnboardingPageItemBinding binding) {
			super(binding.getRoot());
			Intrinsics.checkNotNullParameter(binding, "binding");
			this.binding = binding;
		}

		public final void bind(OnboardingPage page) {
			Intrinsics.checkNotNullParameter(page, "page");
			this.binding.imageView.setImageResource(page.getImageRes());
			this.binding.descriptionText.setText(page.getTitle());
			this.binding.titleText.setText(page.getDesc());
		}
	}
}
