/*
 * Hosts the app's single screen tree: the activity shows the splash screen, follows the
 * orientation sensor, draws edge to edge with a dark status bar, then composes a Scaffold that
 * holds a bottom navigation bar and a navigation host. The bar is shown only while the current
 * back stack destination matches one of the bottom nav items. Its measured height becomes the
 * content's bottom padding, and zero is used while it is hidden. The hand mode from the view
 * model's UI state is provided to every screen below. HomeNavHost maps each type-safe destination
 * to its screen and wires the screen callbacks to navigate or pop.
 */
package com.pelvitia.panoramax.baba

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navigation
import com.pelvitia.panoramax.baba.core.ui.browser.BrowserTabDestination
import com.pelvitia.panoramax.baba.core.ui.browsertab.BrowserTabScreen
import com.pelvitia.panoramax.baba.core.ui.provider.LocalHandMode
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraDestination
import com.pelvitia.panoramax.baba.feature.camera.ui.CameraScreen
import com.pelvitia.panoramax.baba.feature.login.ui.instanceselection.InstanceSelectionDestination
import com.pelvitia.panoramax.baba.feature.login.ui.instanceselection.InstanceSelectionScreen
import com.pelvitia.panoramax.baba.feature.login.ui.login.LoginDestination
import com.pelvitia.panoramax.baba.feature.login.ui.login.LoginScreen
import com.pelvitia.panoramax.baba.feature.map.ui.MapDestination
import com.pelvitia.panoramax.baba.feature.map.ui.MapScreen
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailDestination
import com.pelvitia.panoramax.baba.feature.sequence.detail.ui.SequenceDetailScreen
import com.pelvitia.panoramax.baba.feature.sequences.ui.SequencesDestination
import com.pelvitia.panoramax.baba.feature.sequences.ui.SequencesScreen
import com.pelvitia.panoramax.baba.feature.settings.ui.HomeDestination
import com.pelvitia.panoramax.baba.feature.settings.ui.HomeScreen
import com.pelvitia.panoramax.baba.feature.settings.ui.SettingsDestination
import com.pelvitia.panoramax.baba.ui.MainViewModel
import com.pelvitia.panoramax.baba.ui.component.BottomNav
import com.pelvitia.panoramax.baba.ui.component.BottomNavItem
import com.pelvitia.panoramax.baba.ui.component.StatusBarScrim
import kotlinx.collections.immutable.toPersistentList
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : ComponentActivity() {
    /**
     * Obtained lazily through Koin; its uiState is collected in setContent only to supply the hand
     * mode.
     */
    private val mainViewModel: MainViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires this call before super.onCreate, so keep it ahead of
        // that call.
        installSplashScreen()
        // Set before super.onCreate so the activity starts already following the device's
        // orientation sensor.
        requestedOrientation = SCREEN_ORIENTATION_SENSOR
        super.onCreate(savedInstanceState)
        // Dark status bar, default navigation bar
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(android.graphics.Color.BLACK)
        )
        setContent {
            val navController: NavHostController = rememberNavController()
            val uiState = mainViewModel.uiState.collectAsStateWithLifecycle()
            val density = LocalDensity.current
            // Built once per composition, so the list keeps its identity across recompositions;
            // the persistent list is immutable.
            val bottomNavItems = remember { BottomNavItem.entries.toPersistentList() }
            val currentBackStackEntry by navController.currentBackStackEntryAsState()
            // Picks the first item whose destination class matches the current entry's route. It
            // is null before the back stack has an entry, and on any destination no item points
            // to. For example, on LoginDestination it is null unless an item uses
            // LoginDestination, so the bar hides.
            val currentBottomNavItem = bottomNavItems.firstOrNull { item ->
                currentBackStackEntry?.destination?.hasRoute(item.destination::class) == true
            }
            val showBottomBar = currentBottomNavItem != null
            // Kept apart from currentBottomNavItem so the last tab stays highlighted while the bar
            // is hidden. It starts at the first item.
            val selectedBottomNavItem = remember { mutableStateOf(bottomNavItems.first()) }
            // Runs again whenever the matched item changes. A null match leaves the previous
            // selection untouched.
            LaunchedEffect(currentBottomNavItem) {
                currentBottomNavItem?.let { selectedBottomNavItem.value = it }
            }
            // Zero until the bar is first laid out; it is filled from onGloballyPositioned in the
            // bottomBar slot.
            val bottomBarHeight = remember { mutableStateOf(0.dp) }
            // The content is only padded by the bottom bar while it is shown
            val bottomPadding = remember(showBottomBar) {
                derivedStateOf { if (showBottomBar) bottomBarHeight.value else 0.dp }
            }
            // Every screen under here reads the hand mode through LocalHandMode, which changes
            // whenever uiState emits a new handModeUiModel.
            CompositionLocalProvider(LocalHandMode provides uiState.value.handModeUiModel) {
                // contentWindowInsets is set to the keyboard insets. The content takes start, top
                // and end padding from the Scaffold, but its bottom padding comes from
                // bottomPadding instead of the Scaffold's bottom value.
                Scaffold(
                    bottomBar = {
                        BottomNav(
                            bottomNavItems,
                            selectedBottomNavItem.value,
                            showBottomBar,
                            { item -> navController.navigate(item.destination) },
                            Modifier.onGloballyPositioned { coordinates ->
                                bottomBarHeight.value = with(density) { coordinates.size.height.toDp() }
                            }
                        )
                    },
                    contentWindowInsets = WindowInsets.ime,
                ) { innerPaddingValues ->
                    HomeNavHost(
                        navController = navController,
                        modifier = Modifier.padding(
                            start = innerPaddingValues.calculateStartPadding(LocalLayoutDirection.current),
                            top = innerPaddingValues.calculateTopPadding(),
                            end = innerPaddingValues.calculateEndPadding(LocalLayoutDirection.current),
                            bottom = bottomPadding.value
                        )
                    )
                    // Emitted after the nav host inside the same content lambda.
                    StatusBarScrim()
                }
            }
        }
    }


    /**
     * Every destination is registered here; adding a screen means adding its destination type and
     * a composable entry.
     */
    @Composable
    fun HomeNavHost(
        navController: NavHostController,
        modifier: Modifier
    ) {
        // Read while composing because MaterialTheme is not readable inside the navigation
        // callbacks below. It is converted to an ARGB Int when passed to BrowserTabDestination.
        val primaryColor = MaterialTheme.colorScheme.primary
        // Starts on the sequences list. Page animations are turned off by default, and only the
        // sequence detail overrides them.
        NavHost(
            navController = navController,
            startDestination = SequencesDestination,
            modifier = modifier,
            // On disable les animations entre les pages.
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
        ) {
            // The detail callback receives (isLocal, sequenceId), while SequenceDetailDestination
            // takes (sequenceId, isLocal), so the order is swapped here.
            composable<SequencesDestination> {
                SequencesScreen(
                    onNavigateToCamera = { navController.navigate(CameraDestination) },
                    onNavigateToDetail = { isLocal: Boolean, sequenceId: String ->
                        navController.navigate(SequenceDetailDestination(sequenceId, isLocal))
                    },
                    onNavigateToLogin = { navController.navigate(LoginDestination) }
                )
            }
            // Pushing slides the detail in toward the start side and popping slides it back toward
            // the end, which overrides the NavHost's disabled transitions for this destination
            // only.
            composable<SequenceDetailDestination>(
                enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
                exitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Start) },
                popEnterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End) },
                popExitTransition = { slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End) },
            ) {
                // popBackStack returns to whichever screen pushed the detail, such as sequences,
                // map or camera.
                SequenceDetailScreen(
                    goLogin = { navController.navigate(LoginDestination) },
                    goBack = navController::popBackStack
                )
            }
            // Same detail wiring as the sequences screen, without the login route.
            composable<MapDestination> {
                MapScreen(
                    onNavigateToCamera = { navController.navigate(CameraDestination) },
                    onNavigateToDetail = { isLocal: Boolean, sequenceId: String ->
                        navController.navigate(SequenceDetailDestination(sequenceId, isLocal))
                    }
                )
            }
            // Sequences opened from the camera are always marked local (isLocal = true).
            composable<CameraDestination> {
                CameraScreen(
                    goSequence = { sequenceId: String ->
                        navController.navigate(SequenceDetailDestination(sequenceId, true))
                    }
                )
            }
            // Both back and successful login pop the stack, so the user returns to the screen that
            // opened login.
            composable<LoginDestination> {
                LoginScreen(
                    onBack = navController::popBackStack,
                    onLoginSuccess = navController::popBackStack,
                    onOpenUrl = {
                        navController.navigate(BrowserTabDestination(it, primaryColor.toArgb()))
                    },
                    onNavigateToInstance = { navController.navigate(InstanceSelectionDestination) }
                )
            }
            // Reached from login; back pops to the login screen.
            composable<InstanceSelectionDestination> {
                InstanceSelectionScreen(
                    onBack = navController::popBackStack
                )
            }
            // Nested graph: navigating to SettingsDestination lands on HomeDestination, its start
            // destination.
            navigation<SettingsDestination>(startDestination = HomeDestination::class) {
                composable<HomeDestination> {
                    HomeScreen(
                        onNavigateToLogin = { navController.navigate(LoginDestination) },
                        onOpenUrl = { url: String ->
                            navController.navigate(BrowserTabDestination(url, primaryColor.toArgb()))
                        }
                    )
                }
            }
            // The lambda wraps popBackStack so that its Boolean result is discarded.
            composable<BrowserTabDestination> {
                BrowserTabScreen(
                    goBack = { navController.popBackStack() },
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}
