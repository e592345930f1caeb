package com.pelvitia.panoramax.baba.feature.login.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.pelvitia.panoramax.baba.core.ui.component.loading.CardLoading
import com.pelvitia.panoramax.baba.core.ui.theme.AppTheme

@Composable
fun InstanceCardsLoading(modifier: Modifier = Modifier) {
    // The 16dp padding is applied before navigationBarsPadding, so the system bar inset is added
    // inside that padding and the last item stays clear of the navigation bar.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Both items are 64dp tall, so the column takes 16 + 64 + 12 + 64 + 16 = 172dp plus the
        // bar inset.
        CardLoading(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp),
        )
        CardLoading(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp),
        )
    }
}

@Preview
@Composable
private fun InstanceCardsLoadingPreview() {
    AppTheme {
        InstanceCardsLoading()
    }
}
