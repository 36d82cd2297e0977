/*
 * Shows the feedback form and closes its activity from the back button. On submit it sends the
 * trimmed message and e-mail as one analytics event, then closes. Both clicks go through
 * ClickDebounce, whose Kotlin lambdas must return Unit.INSTANCE.
 */
package feedback;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import app.base.BaseBindingFragment;
import app.databinding.FeedbackBinding;
import app.locale.Analytics;
import app.locale.ClickDebounce;

import com.rallevex.gallery.R;

import kotlin.Unit;

/**
 * The feedback form FeqActivity hosts: what the user writes, with an optional e-mail address to
 * answer to, goes out as a usage event. An empty message is refused.
 */
public final class FeedbackFragment extends BaseBindingFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feq;
    }

    @Override
    public String getScreenName() {
        return "意见反馈页";
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast binding is used without a null check, so the base must have inflated the layout
        // before this runs.
        FeedbackBinding binding = (FeedbackBinding) getBindingOrNull();
        ClickDebounce.click(binding.ivBack, v -> {
            requireActivity().finish();
            return Unit.INSTANCE;
        });
        ClickDebounce.click(binding.tvSubmit, v -> {
            submit(binding);
            return Unit.INSTANCE;
        });
    }

    private void submit(FeedbackBinding binding) {
        Context context = requireContext();
        String content = String.valueOf(binding.etFeqContent.getText()).trim();
        // Trimming comes first, so a message of only spaces counts as empty and the page stays
        // open.
        if (content.isEmpty()) {
            Toast.makeText(context, R.string.feedback_content_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        // The e-mail is optional and not checked: an untouched field sends an empty string.
        params.put("email", String.valueOf(binding.etEmail.getText()).trim());
        Analytics.INSTANCE.logEvent(context, "feedback", params);
        Toast.makeText(context, R.string.feedback_sent, Toast.LENGTH_SHORT).show();
        requireActivity().finish();
    }
}
