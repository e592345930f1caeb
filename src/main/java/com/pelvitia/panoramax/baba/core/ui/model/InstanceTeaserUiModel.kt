/*
 * A fixed catalog of instances, each pairing a logo drawable with a name string resource that can
 * only be resolved inside composition.
 */
package com.pelvitia.panoramax.baba.core.ui.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.pelvitia.panoramax.baba.core.ui.R

/**
 * An instance as its teaser shows it: a logo and a name.
 */
sealed class InstanceTeaserUiModel(@DrawableRes val image: Int, @StringRes private val name: Int) {
    /**
     * Each instance is a singleton data object, so equality and when branches match by identity.
     */
    data object Ign : InstanceTeaserUiModel(R.drawable.ign_logo, R.string.instance_name_ign)
    data object OsmFr : InstanceTeaserUiModel(R.drawable.osm_fr_logo, R.string.instance_name_osm_fr)
    data object Liswu : InstanceTeaserUiModel(R.drawable.liswu_logo, R.string.instance_name_liswu)
    data object Wales : InstanceTeaserUiModel(R.drawable.wales_logo, R.string.instance_name_wales)

    /**
     * This needs a composition because stringResource reads the current resources; the raw string
     * id stays private.
     */
    @Composable
    fun getName(): String = stringResource(name)
}
