package app.market

import androidx.lifecycle.Observer

/**
 * Observes ActionEvents and hands each event's content to onAction the first time it is seen.
 */
class ObserverAdapter(private val onAction: (Pair<Int, Long>) -> Unit) : Observer<ActionEvent> {
    override fun onChanged(value: ActionEvent) {
        value.getContentIfNotHandled()?.let(onAction)
    }
}
