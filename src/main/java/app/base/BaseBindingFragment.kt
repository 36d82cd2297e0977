/*
 * Serves as a base fragment that inflates getLayoutId() and keeps a data binding for its view when
 * the layout supports one. The binding exists from onCreateView until onDestroyView, and
 * lazyBinding and bindingOrNull read it live. A theme resource, if given, is applied to the host
 * activity before inflation, and buriedPoint sends events under defaultPageName.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.locale.Analytics

abstract class BaseBindingFragment : TrackedFragment() {
    private var binding: ViewDataBinding? = null
    private var appliedTheme = 0

    protected val bindingOrNull: ViewDataBinding?
        get() = binding

    @Suppress("UNCHECKED_CAST")
    protected fun <T : ViewDataBinding> lazyBinding(): Lazy<T> = object : Lazy<T> {
        override val value: T
            get() = binding as T

        override fun isInitialized(): Boolean = binding != null
    }

    protected open fun onDestroyBinding() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val cur = getThemeResId()
        // The theme is set on the activity, which all its fragments share, not on this fragment
        // alone.
        if (cur != 0) requireActivity().setTheme(cur)
        appliedTheme = cur
        // Layouts without data binding fall back to a plain inflated view.
        val view = runCatching {
            // For a layout without binding, bind returns null and the !! throws; the fallback then
            // inflates the layout a second time, and binding stays null.
            binding = DataBindingUtil.bind<ViewDataBinding>(inflater.inflate(getLayoutId(), container, false))
            binding!!.root
        }.getOrNull()
        return view ?: inflater.inflate(getLayoutId(), container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs before the binding is cleared, so subclasses can still reach it in
        // onDestroyBinding.
        onDestroyBinding()
        binding = null
    }

    fun buriedPoint(name: String, pageName: String? = null) {
        val pname = pageName ?: defaultPageName() ?: return
        // requireContext throws if the fragment is not attached.
        Analytics.trackEvent(requireContext(), pname, name)
    }

    open fun getThemeResId(): Int {
        return 0
    }

    abstract fun getLayoutId(): Int;

    open fun defaultPageName(): String? {
        return null
    }
}
