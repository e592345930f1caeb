/*
 * Stacks three caller-supplied composable slots vertically, each in its own full-width column
 * padded by ITEM_PADDING_VALUE on every side, with a horizontal divider above each slot and none
 * after the third. The caller's modifier applies only to the outer column.
 */
package com.pelvitia.panoramax.baba.feature.login.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The three slot columns all use this one value, so changing it changes the padding of every
 * section at once.
 */
val ITEM_PADDING_VALUE = 16.dp

@Composable
fun InstanceLayout(firstContent:@Composable ColumnScope.() -> Unit ,secondContent:@Composable ColumnScope.() -> Unit, thirdContent:@Composable ColumnScope.() -> Unit, modifier: Modifier = Modifier){
    Column(modifier) {
        HorizontalDivider()
        Column(
            Modifier
                .fillMaxWidth(1f)
                .padding(ITEM_PADDING_VALUE)) {
            firstContent()
        }
        HorizontalDivider()
        Column(
            Modifier
                .fillMaxWidth(1f)
                .padding(ITEM_PADDING_VALUE)){
            secondContent()
        }
        HorizontalDivider()
        Column(
            Modifier
                .fillMaxWidth(1f)
                .padding(ITEM_PADDING_VALUE)){
            thirdContent()
        }
    }
}
