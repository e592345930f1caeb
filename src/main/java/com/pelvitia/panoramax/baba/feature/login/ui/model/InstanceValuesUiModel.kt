package com.pelvitia.panoramax.baba.feature.login.ui.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Copyright
import androidx.compose.material.icons.filled.Public
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

import com.pelvitia.panoramax.baba.core.ui.R

/**
 * Values are stored as Int resource ids rather than text, so the objects need no Context to build.
 * nameResId is private, so callers see only the resolved name. A new subtype must supply one
 * drawable and five string ids.
 */
sealed class InstanceValuesUiModel(
    @DrawableRes val image: Int,
    @StringRes private val nameResId: Int,
    val publicSection: Section,
    val copyrightSection: Section,
) {
    /**
     * Being a data object in a sealed hierarchy, each subtype is a singleton with a readable
     * toString, and a when over InstanceValuesUiModel can be exhaustive.
     */
    data object OsmFr : InstanceValuesUiModel(
        image = R.drawable.osm_fr_logo,
        nameResId = R.string.instance_name_osm_fr,
        publicSection = Section(
            icon = Icons.Default.Public,
            titleResId = R.string.instance_osm_fr_section_public_title,
            descriptionResId = R.string.instance_osm_fr_section_public_description,
        ),
        copyrightSection = Section(
            icon = Icons.Default.Copyright,
            titleResId = R.string.instance_osm_fr_section_copyright_title,
            descriptionResId = R.string.instance_osm_fr_section_copyright_description,
        ),
    )

    /**
     * Same layout as OsmFr, with ids carrying the ign prefix.
     */
    data object Ign : InstanceValuesUiModel(
        image = R.drawable.ign_logo,
        nameResId = R.string.instance_name_ign,
        publicSection = Section(
            icon = Icons.Default.Public,
            titleResId = R.string.instance_ign_section_public_title,
            descriptionResId = R.string.instance_ign_section_public_description,
        ),
        copyrightSection = Section(
            icon = Icons.Default.Copyright,
            titleResId = R.string.instance_ign_section_copyright_title,
            descriptionResId = R.string.instance_ign_section_copyright_description,
        ),
    )


    data object Liswu : InstanceValuesUiModel(
        image = R.drawable.liswu_logo,
        nameResId = R.string.instance_name_liswu,
        publicSection = Section(
            icon = Icons.Default.Public,
            titleResId = R.string.instance_liswu_section_public_title,
            descriptionResId = R.string.instance_liswu_section_public_description,
        ),
        copyrightSection = Section(
            icon = Icons.Default.Copyright,
            titleResId = R.string.instance_liswu_section_copyright_title,
            descriptionResId = R.string.instance_liswu_section_copyright_description,
        ),
    )

    data object Wales : InstanceValuesUiModel(
        image = R.drawable.wales_logo,
        nameResId = R.string.instance_name_wales,
        publicSection = Section(
            icon = Icons.Default.Public,
            titleResId = R.string.instance_wales_section_public_title,
            descriptionResId = R.string.instance_wales_section_public_description,
        ),
        copyrightSection = Section(
            icon = Icons.Default.Copyright,
            titleResId = R.string.instance_wales_section_copyright_title,
            descriptionResId = R.string.instance_wales_section_copyright_description,
        ),
    )

    /** The whole network rather than one instance. */    data object Panoramax : InstanceValuesUiModel(
        image = R.drawable.panoramax_logo,
        nameResId = R.string.instance_name_panoramax,
        publicSection = Section(
            icon = Icons.Default.Public,
            titleResId = R.string.instance_panoramax_section_public_title,
            descriptionResId = R.string.instance_panoramax_section_public_description,
        ),
        copyrightSection = Section(
            icon = Icons.Default.Copyright,
            titleResId = R.string.instance_panoramax_section_copyright_title,
            descriptionResId = R.string.instance_panoramax_section_copyright_description,
        ),
    )


    /**
     * As a data class, two sections with the same icon and ids compare equal. The ids are private,
     * so text leaves only through title and description.
     */
    data class Section(
        val icon: ImageVector,
        @StringRes private val titleResId: Int,
        @StringRes private val descriptionResId: Int,
    ) {
        /**
         * Resolved on every read from the current composition's resources, so it follows locale
         * changes. Reading it outside a composable does not compile.
         */
        val title: String @Composable get() = stringResource(titleResId)
        val description: String @Composable get() = stringResource(descriptionResId)
    }

    /**
     * Works like the Section getters. For Ign, it returns the text of instance_name_ign.
     */
    val name: String
        @Composable get() = stringResource(nameResId)
}
