/*
 * Holds small callable objects for UI content and map updates. The composable ones draw a fixed
 * piece of UI, such as an icon, a text, a cropped photo or an account name, from a value captured
 * at construction. The others are functions over a map node: each stores a selected photo id, a
 * selected sequence id or an excluded user id on the node, then restyles named MapLibre layers in
 * the node's current style to match. The node field is set first in every case, but the style
 * changes only when the style and the layer are present, so node state can run ahead of what the
 * map shows.
 */
package com.pelvitia.panoramax.baba.core.ui.component

import android.graphics.Color

import androidx.compose.foundation.background
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Send
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource

import com.pelvitia.panoramax.baba.R
import com.pelvitia.panoramax.baba.lib.map.impl.component.panoramax.SequencesInPanoramaxNode
import com.pelvitia.panoramax.baba.lib.map.impl.component.photoIconImage
import com.pelvitia.panoramax.baba.lib.map.impl.component.photoIconSize
import com.pelvitia.panoramax.baba.lib.map.impl.component.panoramax.UserSequencesInPanoramaxNode
import com.pelvitia.panoramax.baba.lib.map.impl.component.sequence.MySequenceNode

import org.maplibre.android.style.expressions.Expression
import org.maplibre.android.style.layers.LineLayer
import org.maplibre.android.style.layers.PropertyFactory
import org.maplibre.android.style.layers.SymbolLayer

//region Send
internal class SendIconContent(
    private val text: String
) {

    /**
     * The text serves only as the icon's accessibility description; nothing visible is written.
     */
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.Send,
            contentDescription = text
        )
    }
}

internal class SendTextContent(
    private val text: String
) {

    @Composable
    operator fun invoke() {
        Text(
            text = text
        )
    }
}
//endregion

//region Gallery
internal class GalleryPhotoContent(
    private val path: String
) {

    /**
     * Crops the image at the path to fill its bounds, over a black background.
     */
    @Composable
    operator fun invoke() {
        Photo(
            path,
            Modifier.background(androidx.compose.ui.graphics.Color.Black),
            ContentScale.Crop,
            0f
        )
    }
}
//endregion

//region Delete
internal class DeleteIconButtonContent(val description: String) {


    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Outlined.Delete,
            contentDescription = description
        )
    }
}

internal class DeleteSequenceTextContent(private val text: String) {
    @Composable
    operator fun invoke() {
        // Formats the delete-sequence title resource with the text as its argument.
        Text(text = stringResource(com.pelvitia.panoramax.baba.R.string.sequences_delete_sequence_title, text))
    }
}
//endregion

//region Account
internal class AccountNameTextContent(
    private val accountName: String?
) {
    @Composable
    operator fun invoke() {
        // A null account name falls back to the guest label resource.
        Text(
            text = accountName ?: stringResource(R.string.guest_label)
        )
    }

}
//endregion

//region MySequenceScreen
internal class MySequenceScreenMySequenceNodePhotosClickContent(
    private val photoIdSelected: String?
) : (MySequenceNode, String?) -> Unit {
    /**
     * Applies the photo id captured at construction, not the one passed in, to the node and to the
     * icon sizes in the node's photos layer.
     */
    override fun invoke(node: MySequenceNode, photoId: String?) {
        // Set before styling, so the node keeps the selection even when the style is absent and
        // the chain below does nothing.
        node.photoIdSelected = photoIdSelected
        node
            .map
            .style
            ?.getLayerAs<SymbolLayer>(node.photosLayerId)
            ?.withProperties(
                photoIconSize(photoIdSelected)
            )
    }
}
//endregion

//region SequencesScreen
internal class SequencesInPanoramaxSelectedPhotoUpdate(
    private val photoIdSelected: String?
) : (SequencesInPanoramaxNode, String?) -> Unit {
    /**
     * Same as the sequence-screen update, but the layer is looked up by the fixed name
     * "geovisio_pictures".
     */
    override fun invoke(node: SequencesInPanoramaxNode, photoId: String?) {
        node.photoIdSelected = photoIdSelected
        node
            .map
            .style
            ?.getLayerAs<SymbolLayer>("geovisio_pictures")
            ?.withProperties(
                photoIconSize(photoIdSelected)
            )
    }
}

internal class SequencesInPanoramaxSelectedSequenceUpdate(
    private val sequenceIdSelected: String?
) : (SequencesInPanoramaxNode, String?) -> Unit {
    /**
     * Recolors the sequence lines and swaps the picture icons so that both follow the captured
     * sequence id.
     */
    override fun invoke(node: SequencesInPanoramaxNode, sequenceId: String?) {
        node.sequenceIdSelected = sequenceIdSelected
        // switchCase gives the first color to the line whose "id" equals the selected id and the
        // fallback color to every other line. For example, with "abc" selected, a feature with id
        // "abc" gets the first color and one with id "xyz" the second.
        node
            .map
            .style
            ?.getLayerAs<LineLayer>("geovisio_sequences")
            ?.setProperties(
                PropertyFactory.lineColor(
                    Expression.switchCase(
                        Expression.eq(
                            Expression.get("id"),
                            Expression.literal(node.sequenceIdSelected.orEmpty())
                        ),
                        Expression.color(Color.parseColor("#1e88e5")),
                        Expression.color(Color.parseColor("#FF6F00"))
                    )
                )
            )
        // Reads node.sequenceIdSelected, which was just set above, so lines and pictures use the
        // same selection; the selected and deselected image names each come in a plain and a 360
        // form.
        node
            .map
            .style
            ?.getLayerAs<SymbolLayer>("geovisio_pictures")
            ?.withProperties(
                photoIconImage(
                    node.sequenceIdSelected,
                    "image_picture_selected",
                    "image_picture_360_selected",
                    "image_picture_deselected",
                    "image_picture_360_deselected",
                )
            )
    }
}

/**
 * Hides one user's features from the public sequence and picture layers, using the id captured at
 * construction.
 */
internal class SequencesInPanoramaxExcludedUserUpdate(
    private val userId: String?
) : (SequencesInPanoramaxNode, String?) -> Unit {
    override fun invoke(node: SequencesInPanoramaxNode, accountId: String?) {
        node.userId = userId
        // Leave out the features whose account is the given user
        node
            .map
            .style
            ?.getLayerAs<LineLayer>("geovisio_sequences")
            ?.setFilter(
                Expression.all(
                    Expression.neq(
                        Expression.get("account_id"),
                        Expression.literal(userId.orEmpty())
                    )
                )
            )
        // Filters the pictures layer with the same condition, so the lines and pictures of that
        // account disappear together.
        node
            .map
            .style
            ?.getLayerAs<SymbolLayer>("geovisio_pictures")
            ?.setFilter(
                Expression.all(
                    Expression.neq(
                        Expression.get("account_id"),
                        Expression.literal(userId.orEmpty())
                    )
                )
            )
    }
}

//endregion

//region UserSequencesScreen
internal class UserSequencesInPanoramaxSelectedPhotoUpdate(
    private val photoIdSelected: String?
) : (UserSequencesInPanoramaxNode, String?) -> Unit {
    /**
     * Same as the public photo update, but it targets the "geovisio_me_pictures" layer.
     */
    override fun invoke(node: UserSequencesInPanoramaxNode, photoId: String?) {
        node.photoIdSelected = photoIdSelected
        node
            .map
            .style
            ?.getLayerAs<SymbolLayer>("geovisio_me_pictures")
            ?.withProperties(
                photoIconSize(photoIdSelected)
            )
    }
}

internal class UserSequencesInPanoramaxSelectedSequenceUpdate(
    private val sequenceIdSelected: String?
) : (UserSequencesInPanoramaxNode, String?) -> Unit {
    /**
     * Mirrors the public sequence update on the "geovisio_me_" layers, with a different fallback
     * color for lines that are not selected.
     */
    override fun invoke(node: UserSequencesInPanoramaxNode, sequenceId: String?) {
        node.sequenceIdSelected = sequenceIdSelected
        node
            .map
            .style
            ?.getLayerAs<LineLayer>("geovisio_me_sequences")
            ?.setProperties(
                PropertyFactory.lineColor(
                    Expression.switchCase(
                        Expression.eq(
                            Expression.get("id"),
                            Expression.literal(node.sequenceIdSelected.orEmpty())
                        ),
                        Expression.color(Color.parseColor("#1e88e5")),
                        Expression.color(Color.parseColor("#8338ec"))
                    )
                )
            )
        // Uses the "me" image names, so the user's own pictures stay visually apart from the
        // public ones.
        node
            .map
            .style
            ?.getLayerAs<SymbolLayer>("geovisio_me_pictures")
            ?.withProperties(
                photoIconImage(
                    node.sequenceIdSelected,
                    "image_picture_me_selected",
                    "image_picture_me_360_selected",
                    "image_picture_me_deselected",
                    "image_picture_me_360_deselected",
                )
            )
    }
}
//endregion
