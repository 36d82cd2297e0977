package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Subclasses read their data binding through lazyBinding, typed as the binding they expect.
 */
abstract class BaseBottomSheetFragment : BaseDialogFragment() {

    /**
     * Resource id of the layout inflated in onCreateView; if it has no data binding, the view is
     * still created but without a binding.
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Binding of the inflated layout; null while there is no view
     */
    private var binding: ViewDataBinding? = null

    /**
     * Lazily returns the binding; only valid while the view exists
     */
    protected fun <T : ViewDataBinding> lazyBinding(): Lazy<T> = lazy { binding as T }

    /**
     * Called before the binding is released in onDestroyView
     */
    protected open fun onDestroyBinding() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = runCatching {
        // If the layout has no binding, bind yields null and `!!` throws; runCatching then falls
        // back to inflating a plain view and binding stays null.
        binding = DataBindingUtil.bind(inflater.inflate(getLayoutId(), container, false))
        binding!!.root
    }.getOrNull() ?: inflater.inflate(getLayoutId(), container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs before the binding is cleared so subclasses can still reach its views.
        onDestroyBinding()
        binding = null
    }

}
