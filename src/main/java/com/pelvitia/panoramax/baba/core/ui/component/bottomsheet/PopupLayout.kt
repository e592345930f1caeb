/*
 * Hosts composable content in a view attached to the window's decor view of the Activity behind
 * the given view. It copies the host view's lifecycle, ViewModel and saved-state owners and tags
 * itself with a uuid-based saveable id. Content lives in Compose state, so setContent swaps what
 * Content renders.
 */
package com.pelvitia.panoramax.baba.core.ui.component.bottomsheet

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.pelvitia.panoramax.baba.R
import java.util.UUID

class PopupLayout(
    composeView: View,
    uuid: UUID
) : AbstractComposeView(composeView.context) {

    /**
     * Snapshot state, so replacing it recomposes Content without rebuilding the composition;
     * starts empty.
     */
    private var content: @Composable () -> Unit by mutableStateOf({})

    /**
     * Public so the creator can opt in to composing on attach; false by default.
     */
    public override var shouldCreateCompositionOnAttachedToWindow = false

    @Composable
    override fun Content() {
        content()
    }

    /**
     * Unwraps ContextWrapper base contexts to the first Activity; construction throws if none is
     * found.
     */
    val decorView: ViewGroup = (generateSequence(
        composeView.context
    ) { (it as? ContextWrapper)?.baseContext }
        .firstOrNull { it is Activity } as? Activity)
        ?.window?.decorView as ViewGroup

    init {
        // Set unique id for AbstractComposeView. This allows state restoration for the state
        // defined inside the Popup via rememberSaveable()
        id = android.R.id.content
        // Lookups inside the popup resolve to the host view's owners.
        setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())
        setTag(R.id.compose_view_saveable_id_tag, "Popup:$uuid");
    }

    @JvmName("setPopupContent")
    fun setContent(content: @Composable () -> Unit) {
        this.content = content
    }
}
