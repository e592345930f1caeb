/*
 * Renders the layer-picking dialog: one labelled checkbox row per layer, each bound directly to a
 * set the caller passes in, and a confirm button that hands that same set back. Toggles edit the
 * set in place, and the confirm button only reports it.
 */
package com.pelvitia.panoramax.baba.feature.map.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.pelvitia.panoramax.baba.R
import com.pelvitia.panoramax.baba.feature.map.ui.model.MapLayerUiModel

/**
 * Reading contains() on the snapshot set inside the rows subscribes them to it, so a toggle
 * redraws its checkbox. Example: with {PANORAMAX, LOCAL} selected, unticking LOCAL removes it at
 * once, and confirm later receives {PANORAMAX}. Leaving without confirm keeps the removal in the
 * caller's set.
 */
@Composable
internal fun MapLayersPanoramaxDialogContent(
  onConfirm: (Set<MapLayerUiModel>) -> Unit,
  selectedLayers: SnapshotStateSet<MapLayerUiModel>,
) {
  // The dialog width stays between 280 and 560 dp.
  Surface(
    modifier = Modifier.sizeIn(minWidth = 280.dp, maxWidth = 560.dp),
    shape = RoundedCornerShape(28.dp),
    color = MaterialTheme.colorScheme.background,
  ) {
    // Rows follow the declaration order of MapLayerUiModel.entries.
    Column(modifier = Modifier.padding(24.dp)) {
      // One row with a checkbox per layer
      MapLayerUiModel.entries.forEach { layer ->
        Row(
          modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // Labels come from string resources, so they follow the device language.
          Text(
            text = stringResource(
              when (layer) {
                // This when is exhaustive, so a new layer fails to compile until it has a label.
                MapLayerUiModel.PANORAMAX -> R.string.map_data_meta_catalog
                MapLayerUiModel.USER_INSTANCE -> R.string.map_data_user_instance
                MapLayerUiModel.LOCAL -> R.string.map_data_local
              }
            ),
            modifier = Modifier.weight(1f),
          )
          // A toggle changes the caller's set at once, before confirm. Keying remember on the set
          // and the layer keeps one lambda per row across recompositions.
          Checkbox(
            checked = selectedLayers.contains(layer),
            onCheckedChange = remember(selectedLayers, layer) {
              { checked: Boolean ->
                if (checked) selectedLayers.add(layer) else selectedLayers.remove(layer)
              }
            },
          )
        }
      }
      // onConfirm gets the state set itself. No copy is made here.
      Button(
        onClick = remember(onConfirm, selectedLayers) { { onConfirm(selectedLayers) } },
        modifier = Modifier,
        content = { Text(stringResource(R.string.button_confirm)) },
      )
    }
  }
}
