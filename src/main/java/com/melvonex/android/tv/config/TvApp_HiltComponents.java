/*
 * Declares the dependency-injection graph for the TV application as a tree of Dagger components,
 * each tied to an Android or Hilt lifetime. The application-wide SingletonC holds most of the
 * modules. ActivityRetainedC and ServiceC sit below it, ActivityC and ViewModelC below
 * ActivityRetainedC, FragmentC and ViewC below ActivityC, and ViewWithFragmentC below FragmentC.
 * Each parent-child link is made by a small builder module that names the child in its
 * subcomponents list and binds the child's Builder to Hilt's generic builder type. Hilt's
 * component managers reach that builder through entry points the parent implements. A child sees
 * every binding of its ancestors, so where a module is listed decides both who can inject its
 * bindings and how long scoped instances live.
 */
package com.melvonex.android.tv.config;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.melvonex.android.core.di.AppDispatcherModule;
import com.melvonex.android.core.di.DispatcherModule;
import com.melvonex.android.core.di.ErrorFormatterModule;
import com.melvonex.android.data.core.di.AccountMappersModule;
import com.melvonex.android.data.core.di.AccountRepositoryModule;
import com.melvonex.android.data.core.di.BookmarkMapperModule;
import com.melvonex.android.data.core.di.BookmarkRepositoryModule;
import com.melvonex.android.data.core.di.CrewBioRepositoryModule;
import com.melvonex.android.data.core.di.DetailsMapperModule;
import com.melvonex.android.data.core.di.DetailsRepositoryModule;
import com.melvonex.android.data.core.di.DirectLoginMappersModule;
import com.melvonex.android.data.core.di.DirectLoginRepositoryModule;
import com.melvonex.android.data.core.di.ExplorerMappersModule;
import com.melvonex.android.data.core.di.ExplorerRepositoryModule;
import com.melvonex.android.data.core.di.ListMappersModule;
import com.melvonex.android.data.core.di.ListRepositoryModule;
import com.melvonex.android.data.core.di.LiveModule;
import com.melvonex.android.data.core.di.MenuListRepositoryModule;
import com.melvonex.android.data.core.di.MovieCrewMappersModule;
import com.melvonex.android.data.core.di.MovieCrewRepositoryModule;
import com.melvonex.android.data.core.di.ProfileMenuMappersModule;
import com.melvonex.android.data.core.di.ProfileMenuRepositoryModule;
import com.melvonex.android.data.core.di.RateMappersModule;
import com.melvonex.android.data.core.di.RateRepositoryModule;
import com.melvonex.android.data.core.di.SearchHistoryModule;
import com.melvonex.android.data.core.di.SearchRepositoryModule;
import com.melvonex.android.data.core.di.SubscriptionRepositoryModule;
import com.melvonex.android.data.core.di.UserProfileMappersModule;
import com.melvonex.android.data.core.di.WatchAlertsMappersModule;
import com.melvonex.android.data.core.di.WatchAlertsRepositoryModule;
import com.melvonex.android.data.core.di.filter.FilterMappersModule;
import com.melvonex.android.data.core.di.filter.FilterRepositoryModule;
import com.melvonex.android.data.features.about.AboutModule;
import com.melvonex.android.data.features.comments.CommentsModule;
import com.melvonex.android.data.features.directpay.mapper.DirectPayInfoMappersModule;
import com.melvonex.android.data.features.directpay.repository.DirectPayInfoRepositoryModule;
import com.melvonex.android.data.features.flags.FeatureFlagsModule;
import com.melvonex.android.data.features.list.di.DatabaseModuleBinds;
import com.melvonex.android.data.features.list.di.MoviesDbModule;
import com.melvonex.android.data.features.list.di.VitrineMappersModule;
import com.melvonex.android.data.features.list.di.VitrineModule;
import com.melvonex.android.data.features.login.LoginModule;
import com.melvonex.android.data.features.menu.MenuModule;
import com.melvonex.android.data.features.menu.mappers.MenuListMappersModule;
import com.melvonex.android.data.features.profiles.ProfilesMappersModule;
import com.melvonex.android.data.features.profiles.ProfilesRepositoryModule;
import com.melvonex.android.data.features.survey.SurveyAnswerMapperModule;
import com.melvonex.android.data.features.survey.SurveyModule;
import com.melvonex.android.data.features.vitrine.VitrineRepositoryModule;
import com.melvonex.android.features.deviceinfo.DeviceInfoModule;
import com.melvonex.android.tv.core.di.modules.AppModule;
import com.melvonex.android.tv.core.di.modules.DebugEligibilityModule;
import com.melvonex.android.tv.core.di.modules.InterceptorsModule;
import com.melvonex.android.tv.core.di.modules.TvAppInitializerModule;
import com.melvonex.android.tv.core.di.modules.TvAppInitializersModule;
import com.melvonex.android.tv.core.di.modules.TvNetModule;
import com.melvonex.android.tv.core.di.modules.TvTimberInitializersModule;
import com.melvonex.android.tv.core.di.modules.WatchAlertsModule;
import com.melvonex.android.tv.features.advertise.PlaybackAdsModule;
import com.melvonex.android.tv.features.advertise.PreRollStuckHandlerModule;
import com.melvonex.android.tv.features.auth.AuthViewModel_HiltModules;
import com.melvonex.android.tv.features.category.CategoriesFragment_GeneratedInjector;
import com.melvonex.android.tv.features.category.CategoriesViewModel_HiltModules;
import com.melvonex.android.tv.features.category.CategoryActivity_GeneratedInjector;
import com.melvonex.android.tv.features.confirmation.ChangeLangConfirmationFragment_GeneratedInjector;
import com.melvonex.android.tv.features.crewbio.CrewBioFragment_GeneratedInjector;
import com.melvonex.android.tv.features.crewbio.CrewBioViewModel_HiltModules;
import com.melvonex.android.tv.features.crewbio.modules.CrewBioModules;
import com.melvonex.android.tv.features.detail.VideoDetailsViewModel_HiltModules;
import com.melvonex.android.tv.features.detail.di.DetailUiFormattersModule;
import com.melvonex.android.tv.features.detail.di.DetailsModule;
import com.melvonex.android.tv.features.detail.di.NewDetailUiFormattersModule;
import com.melvonex.android.tv.features.directpay.DirectPayFragment_GeneratedInjector;
import com.melvonex.android.tv.features.directpay.DirectPayViewModel_HiltModules;
import com.melvonex.android.tv.features.filter.FilterGuideFragment_GeneratedInjector;
import com.melvonex.android.tv.features.filter.FilterSubItemsGuideFragment_GeneratedInjector;
import com.melvonex.android.tv.features.filter.FilterViewModel_HiltModules;
import com.melvonex.android.tv.features.filter.child.ChildFilterViewModel_HiltModules;
import com.melvonex.android.tv.features.filter.di.FilterModule;
import com.melvonex.android.tv.features.flags.TvFeatureFlagsModule;
import com.melvonex.android.tv.features.home.TvMenuActivity_GeneratedInjector;
import com.melvonex.android.tv.features.locale.LocaleModule;
import com.melvonex.android.tv.features.login.LoginFragment_GeneratedInjector;
import com.melvonex.android.tv.features.login.LogoutDialogFragment_GeneratedInjector;
import com.melvonex.android.tv.features.login.TvLoginModule;
import com.melvonex.android.tv.features.login.directlogin.DirectLoginFragment_GeneratedInjector;
import com.melvonex.android.tv.features.login.directlogin.DirectLoginModule;
import com.melvonex.android.tv.features.login.directlogin.DirectLoginViewModel_HiltModules;
import com.melvonex.android.tv.features.main.MainViewModel_HiltModules;
import com.melvonex.android.tv.features.paysubscription.PaySubscriptionFragment_GeneratedInjector;
import com.melvonex.android.tv.features.paysubscription.PaySubscriptionViewModel_HiltModules;
import com.melvonex.android.tv.features.playback.PlaybackViewModel_HiltModules;
import com.melvonex.android.tv.features.playback.comments.CommentMoreFragment_GeneratedInjector;
import com.melvonex.android.tv.features.playback.comments.CommentsFragment_GeneratedInjector;
import com.melvonex.android.tv.features.playback.comments.CommentsViewModel_HiltModules;
import com.melvonex.android.tv.features.playback.di.PlaybackModule;
import com.melvonex.android.tv.features.playback.exo.ExoDataSourceFactory;
import com.melvonex.android.tv.features.playback.fragments.PlaybackFragment_GeneratedInjector;
import com.melvonex.android.tv.features.playback.survey.SurveyGuidedStepFragment_GeneratedInjector;
import com.melvonex.android.tv.features.playback.survey.SurveyViewModel_HiltModules;
import com.melvonex.android.tv.features.profileselection.ProfileSelectionActivity_GeneratedInjector;
import com.melvonex.android.tv.features.profileselection.ProfileSelectionFragment_GeneratedInjector;
import com.melvonex.android.tv.features.profileselection.ProfileSelectionViewModel_HiltModules;
import com.melvonex.android.tv.features.search.SearchViewModel_HiltModules;
import com.melvonex.android.tv.features.settings.SettingsActivity_GeneratedInjector;
import com.melvonex.android.tv.features.settings.SettingsFragment_GeneratedInjector;
import com.melvonex.android.tv.features.settings.SettingsViewModel_HiltModules;
import com.melvonex.android.tv.features.splash.TvSplashFragment_GeneratedInjector;
import com.melvonex.android.tv.features.subscription.BuySubscriptionFragment_GeneratedInjector;
import com.melvonex.android.tv.features.subscription.BuySubscriptionViewModel_HiltModules;
import com.melvonex.android.tv.features.supportedLanguages.SupportedLanguagesFragment_GeneratedInjector;
import com.melvonex.android.tv.features.update.TvUpdateModule;
import com.melvonex.android.tv.features.update.UpdateModule1;
import com.melvonex.android.tv.features.vitrine.FragmentWithParamsPlaceholderActivity_GeneratedInjector;
import com.melvonex.android.tv.features.vitrine.HeadlessVitrineFragment_GeneratedInjector;
import com.melvonex.android.tv.features.vitrine.di.modules.ListRowsModule;
import com.melvonex.android.tv.features.vitrine.di.modules.ListRowsScrollModule;
import com.melvonex.android.tv.features.vitrine.di.modules.PresentersModule;
import com.melvonex.android.tv.features.vitrine.di.modules.VitrineClickActionModule;
import com.melvonex.android.tv.features.vitrine.di.modules.VitrineHeaderModule;
import com.melvonex.android.tv.features.vitrine.di.modules.VitrineHeaderStateModule;
import com.melvonex.android.tv.features.vitrine.di.modules.VitrineListenersModule;
import com.melvonex.android.tv.features.vitrine.grid.GridVitrineFragment_GeneratedInjector;
import com.melvonex.android.tv.features.vitrine.more.MoreBridgeListFragment_GeneratedInjector;
import com.melvonex.android.tv.features.vitrine.view.VitrineBrowseFragment1_GeneratedInjector;
import com.melvonex.android.tv.features.vitrine.view.VitrineBrowseTestViewModel_HiltModules;
import com.melvonex.android.tv.features.vitrine.view.VitrineFragment1_GeneratedInjector;
import com.melvonex.android.tv.features.vitrine.view.VitrineFragment_GeneratedInjector;
import com.melvonex.android.tv.features.vitrine.view.VitrineTestViewModel_HiltModules;
import com.melvonex.android.tv.features.vitrine.viewmodel.VitrinePagerModule;
import com.melvonex.android.tv.features.vitrine.viewmodel.VitrineViewModel_HiltModules;
import com.melvonex.android.tv.services.RecommendationWorkManager_HiltModule;
import com.melvonex.android.tv.splash.TvSplashViewModel_HiltModules;
import com.melvonex.android.tv.ui.activities.AuthenticationActivity_GeneratedInjector;
import com.melvonex.android.tv.ui.activities.MainActivity_GeneratedInjector;
import com.melvonex.android.tv.ui.activities.PlaybackActivity_GeneratedInjector;
import com.melvonex.android.tv.ui.activities.SearchActivity_GeneratedInjector;
import com.melvonex.android.tv.ui.activities.VideoDetailsActivity_GeneratedInjector;
import com.melvonex.android.tv.ui.activities.WebViewActivity_GeneratedInjector;
import com.melvonex.android.tv.ui.fragments.CodeLoginFragment_GeneratedInjector;
import com.melvonex.android.tv.ui.fragments.ErrorFragment_GeneratedInjector;
import com.melvonex.android.tv.ui.fragments.LogoutFragment_GeneratedInjector;
import com.melvonex.android.tv.ui.fragments.SearchFragment_GeneratedInjector;
import com.melvonex.android.tv.ui.fragments.SubscriptionFragment_GeneratedInjector;
import com.melvonex.android.tv.ui.fragments.VideoDetailsFragment_GeneratedInjector;
import com.melvonex.android.tv.ui.fragments.authentication.AuthenticationViewModel_HiltModules;
import com.melvonex.shared.features.category.CategoryModule;
import com.melvonex.shared.features.flags.DebugFlagsModule;
import com.melvonex.shared.features.live.LiveDialogModule;
import com.melvonex.shared.features.login.LoginViewModel_HiltModules;
import com.melvonex.shared.features.player.PlayerModule;
import com.melvonex.shared.features.profile.ProfileSelectionDialogModule;
import com.melvonex.shared.features.profile.di.ProfilesModule;
import com.melvonex.shared.features.update.UpdateModule;
import com.talbevio.network.core.di.modules.AccountModule;
import com.talbevio.network.core.di.modules.BookmarkModule;
import com.talbevio.network.core.di.modules.CrewBioModule;
import com.talbevio.network.core.di.modules.DirectPayModule;
import com.talbevio.network.core.di.modules.ExplorerModule;
import com.talbevio.network.core.di.modules.ListModule;
import com.talbevio.network.core.di.modules.ProfileMenuModule;
import com.talbevio.network.core.di.modules.RateModule;
import com.talbevio.network.core.di.modules.SearchModule;
import com.talbevio.network.core.di.modules.SharedNetworkModule;
import com.talbevio.network.core.di.modules.SubscriptionModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

public final class TvApp_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated; nothing in the graph needs
   * an instance of it.
   */
  private TvApp_HiltComponents() {
  }

  /**
   * A component whose lifetime is the application.
   */
  @Component(
      modules = {
          AboutModule.class,
          com.talbevio.network.core.di.modules.AboutModule.class,
          AccountMappersModule.class,
          AccountModule.class,
          AccountRepositoryModule.class,
          AppDispatcherModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          BookmarkMapperModule.class,
          BookmarkModule.class,
          BookmarkRepositoryModule.class,
          com.melvonex.android.data.features.category.CategoryModule.class,
          com.talbevio.network.features.category.CategoryModule.class,
          CommentsModule.class,
          com.talbevio.network.features.comments.CommentsModule.class,
          CrewBioModule.class,
          CrewBioRepositoryModule.class,
          DatabaseModuleBinds.class,
          DebugEligibilityModule.class,
          DebugFlagsModule.class,
          DetailUiFormattersModule.class,
          DetailsMapperModule.class,
          DetailsModule.class,
          com.talbevio.network.core.di.modules.DetailsModule.class,
          DetailsRepositoryModule.class,
          DeviceInfoModule.class,
          DirectLoginMappersModule.class,
          com.talbevio.network.core.di.modules.DirectLoginModule.class,
          DirectLoginRepositoryModule.class,
          DirectPayInfoMappersModule.class,
          DirectPayInfoRepositoryModule.class,
          DirectPayModule.class,
          DispatcherModule.class,
          ErrorFormatterModule.class,
          ExoDataSourceFactory.class,
          ExplorerMappersModule.class,
          ExplorerModule.class,
          ExplorerRepositoryModule.class,
          FeatureFlagsModule.class,
          FilterMappersModule.class,
          com.talbevio.network.core.di.modules.FilterModule.class,
          FilterRepositoryModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          InterceptorsModule.class,
          com.talbevio.network.core.di.modules.InterceptorsModule.class,
          ListMappersModule.class,
          ListModule.class,
          ListRepositoryModule.class,
          ListRowsModule.class,
          LocaleModule.class,
          LoginModule.class,
          com.melvonex.shared.features.login.LoginModule.class,
          com.talbevio.network.features.login.LoginModule.class,
          MenuListMappersModule.class,
          MenuListRepositoryModule.class,
          MenuModule.class,
          com.melvonex.shared.features.menu.di.MenuModule.class,
          com.talbevio.network.core.di.modules.MenuModule.class,
          MovieCrewMappersModule.class,
          MovieCrewRepositoryModule.class,
          MoviesDbModule.class,
          PlaybackAdsModule.class,
          PlayerModule.class,
          PresentersModule.class,
          ProfileMenuMappersModule.class,
          ProfileMenuModule.class,
          ProfileMenuRepositoryModule.class,
          ProfilesMappersModule.class,
          ProfilesModule.class,
          com.talbevio.network.core.di.modules.ProfilesModule.class,
          ProfilesRepositoryModule.class,
          RateMappersModule.class,
          RateModule.class,
          RateRepositoryModule.class,
          RecommendationWorkManager_HiltModule.class,
          SearchHistoryModule.class,
          SearchModule.class,
          SearchRepositoryModule.class,
          SharedNetworkModule.class,
          SubscriptionModule.class,
          SubscriptionRepositoryModule.class,
          SurveyAnswerMapperModule.class,
          SurveyModule.class,
          TvAppInitializerModule.class,
          TvAppInitializersModule.class,
          TvApp_HiltComponents.ActivityRetainedCBuilderModule.class,
          TvApp_HiltComponents.ServiceCBuilderModule.class,
          TvFeatureFlagsModule.class,
          TvLoginModule.class,
          TvNetModule.class,
          TvTimberInitializersModule.class,
          UpdateModule.class,
          UpdateModule1.class,
          UserProfileMappersModule.class,
          VitrineHeaderStateModule.class,
          VitrineMappersModule.class,
          VitrineModule.class,
          VitrinePagerModule.class,
          VitrineRepositoryModule.class,
          WatchAlertsMappersModule.class,
          com.talbevio.network.core.di.modules.WatchAlertsModule.class,
          WatchAlertsRepositoryModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements TvApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * A component whose lifetime is the life of the service.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * A Hilt {@code @Subcomponent.Builder} for {@link ServiceC}.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity retained component.
   */
  @Subcomponent(
      modules = {
          AuthViewModel_HiltModules.KeyModule.class,
          AuthenticationViewModel_HiltModules.KeyModule.class,
          BuySubscriptionViewModel_HiltModules.KeyModule.class,
          CategoriesViewModel_HiltModules.KeyModule.class,
          ChildFilterViewModel_HiltModules.KeyModule.class,
          CommentsViewModel_HiltModules.KeyModule.class,
          CrewBioViewModel_HiltModules.KeyModule.class,
          DirectLoginViewModel_HiltModules.KeyModule.class,
          DirectPayViewModel_HiltModules.KeyModule.class,
          FilterViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          PaySubscriptionViewModel_HiltModules.KeyModule.class,
          PlaybackViewModel_HiltModules.KeyModule.class,
          ProfileSelectionViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SurveyViewModel_HiltModules.KeyModule.class,
          TvApp_HiltComponents.ActivityCBuilderModule.class,
          TvApp_HiltComponents.ViewModelCBuilderModule.class,
          TvSplashViewModel_HiltModules.KeyModule.class,
          VideoDetailsViewModel_HiltModules.KeyModule.class,
          VitrineBrowseTestViewModel_HiltModules.KeyModule.class,
          VitrineTestViewModel_HiltModules.KeyModule.class,
          VitrineViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * A Hilt {@code @Subcomponent.Builder} for {@link ActivityRetainedC}.
     */
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the activity.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          LiveDialogModule.class,
          ProfileSelectionDialogModule.class,
          TvApp_HiltComponents.FragmentCBuilderModule.class,
          TvApp_HiltComponents.ViewCBuilderModule.class,
          VitrineClickActionModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements CategoryActivity_GeneratedInjector,
      TvMenuActivity_GeneratedInjector,
      ProfileSelectionActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      FragmentWithParamsPlaceholderActivity_GeneratedInjector,
      AuthenticationActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      PlaybackActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      VideoDetailsActivity_GeneratedInjector,
      WebViewActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * A Hilt {@code @Subcomponent.Builder} for {@link ActivityC}.
     */
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of a view model.
   */
  @Subcomponent(
      modules = {
          AuthViewModel_HiltModules.BindsModule.class,
          AuthenticationViewModel_HiltModules.BindsModule.class,
          BuySubscriptionViewModel_HiltModules.BindsModule.class,
          CategoriesViewModel_HiltModules.BindsModule.class,
          CategoryModule.class,
          ChildFilterViewModel_HiltModules.BindsModule.class,
          CommentsViewModel_HiltModules.BindsModule.class,
          CrewBioViewModel_HiltModules.BindsModule.class,
          DirectLoginModule.class,
          DirectLoginViewModel_HiltModules.BindsModule.class,
          DirectPayViewModel_HiltModules.BindsModule.class,
          FilterModule.class,
          FilterViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ListRowsScrollModule.class,
          LiveModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          PaySubscriptionViewModel_HiltModules.BindsModule.class,
          PlaybackViewModel_HiltModules.BindsModule.class,
          ProfileSelectionViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SurveyViewModel_HiltModules.BindsModule.class,
          TvSplashViewModel_HiltModules.BindsModule.class,
          VideoDetailsViewModel_HiltModules.BindsModule.class,
          VitrineBrowseTestViewModel_HiltModules.BindsModule.class,
          VitrineTestViewModel_HiltModules.BindsModule.class,
          VitrineViewModel_HiltModules.BindsModule.class,
          WatchAlertsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * A Hilt {@code @Subcomponent.Builder} for {@link ViewModelC}.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of the fragment.
   */
  @Subcomponent(
      modules = {
          CrewBioModules.class,
          NewDetailUiFormattersModule.class,
          PlaybackModule.class,
          PreRollStuckHandlerModule.class,
          TvApp_HiltComponents.ViewWithFragmentCBuilderModule.class,
          TvUpdateModule.class,
          VitrineHeaderModule.class,
          VitrineListenersModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements CategoriesFragment_GeneratedInjector,
      ChangeLangConfirmationFragment_GeneratedInjector,
      CrewBioFragment_GeneratedInjector,
      DirectPayFragment_GeneratedInjector,
      FilterGuideFragment_GeneratedInjector,
      FilterSubItemsGuideFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      LogoutDialogFragment_GeneratedInjector,
      DirectLoginFragment_GeneratedInjector,
      PaySubscriptionFragment_GeneratedInjector,
      CommentMoreFragment_GeneratedInjector,
      CommentsFragment_GeneratedInjector,
      PlaybackFragment_GeneratedInjector,
      SurveyGuidedStepFragment_GeneratedInjector,
      ProfileSelectionFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      TvSplashFragment_GeneratedInjector,
      BuySubscriptionFragment_GeneratedInjector,
      SupportedLanguagesFragment_GeneratedInjector,
      HeadlessVitrineFragment_GeneratedInjector,
      GridVitrineFragment_GeneratedInjector,
      MoreBridgeListFragment_GeneratedInjector,
      VitrineBrowseFragment1_GeneratedInjector,
      VitrineFragment1_GeneratedInjector,
      VitrineFragment_GeneratedInjector,
      CodeLoginFragment_GeneratedInjector,
      ErrorFragment_GeneratedInjector,
      LogoutFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      SubscriptionFragment_GeneratedInjector,
      VideoDetailsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * A Hilt {@code @Subcomponent.Builder} for {@link FragmentC}.
     */
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of a view.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * A Hilt {@code @Subcomponent.Builder} for {@link ViewC}.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the life of a view created within a fragment.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * A Hilt {@code @Subcomponent.Builder} for {@link ViewWithFragmentC}.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bindServiceComponentBuilder(ServiceC.Builder builder);
  }

  @Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * Aliases ActivityRetainedC.Builder to ActivityRetainedComponentBuilder. SingletonC implements
     * the matching builder entry point, so Hilt's retained-component manager pulls this builder
     * from the application component. It builds a fresh ActivityRetainedC the first time an
     * activity needs one, and reuses it for later instances of that activity after a configuration
     * change.
     */
    @Binds
    ActivityRetainedComponentBuilder bindActivityRetainedComponentBuilder(
        ActivityRetainedC.Builder builder);
  }

  /**
   * Named in ActivityRetainedC's modules, so each ActivityC is a child of the retained component
   * for the same activity and can inject retained and singleton bindings. ActivityC extends the
   * injector interfaces of the activities it serves. An activity whose injector interface it does
   * not extend has no inject method on this component. Its own modules add the default ViewModel
   * factory wiring for activities, the dialog and click-action modules, and the builder modules
   * that hang FragmentC and ViewC beneath it.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    /**
     * Aliases ActivityC.Builder to ActivityComponentBuilder. ActivityRetainedC implements
     * ActivityComponentBuilderEntryPoint, so ActivityComponentManager fetches this builder from
     * the retained component and passes in the Activity instance. It then builds a new ActivityC
     * for that activity object, through which the activity's injector interface fills its fields.
     * A rotated activity gets a new ActivityC but keeps the same parent ActivityRetainedC.
     */
    @Binds
    ActivityComponentBuilder bindActivityComponentBuilder(ActivityC.Builder builder);
  }

  /**
   * Also named in ActivityRetainedC's modules, which makes ViewModelC a sibling of ActivityC
   * rather than its child. ViewModel dependencies can therefore reach retained and singleton
   * bindings but never activity-, fragment- or view-level ones, so no ViewModel dependency comes
   * from a component rebuilt on rotation. ViewModelC collects every ViewModel BindsModule, each
   * putting a provider into the map HiltViewModelFactory reads. It also collects feature modules
   * such as LiveModule, FilterModule and WatchAlertsModule, whose bindings are visible only inside
   * this component.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bindViewModelComponentBuilder(ViewModelC.Builder builder);
  }

  /**
   * Named in ActivityC's modules, so every FragmentC is a child of its host activity's ActivityC.
   * It can inject bindings from that activity's modules, such as LiveDialogModule or
   * VitrineClickActionModule, as well as retained and singleton ones. FragmentC extends the
   * injector interfaces of the fragments it serves. It carries fragment-only modules such as
   * PlaybackModule, PreRollStuckHandlerModule and VitrineHeaderModule, whose bindings cannot be
   * reached from ActivityC, ViewC or ViewModelC.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bindFragmentComponentBuilder(FragmentC.Builder builder);
  }

  /**
   * Named in ActivityC's modules, so ViewC is a child of the activity component. A view injected
   * through it sees activity, retained and singleton bindings but nothing from FragmentC. ViewC
   * lists no modules, so it adds no bindings beyond those of its ancestors.
   */
  @Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    /**
     * Aliases ViewC.Builder to ViewComponentBuilder. ActivityC implements
     * ViewComponentBuilderEntryPoint, so ViewComponentManager takes this builder from the
     * activity's component and supplies the View. It then builds a ViewC for a view injected
     * directly under an activity rather than inside a fragment.
     */
    @Binds
    ViewComponentBuilder bindViewComponentBuilder(ViewC.Builder builder);
  }

  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    /**
     * Aliases ViewWithFragmentC.Builder to ViewWithFragmentComponentBuilder. FragmentC implements
     * ViewWithFragmentComponentBuilderEntryPoint, so ViewComponentManager takes this builder from
     * the enclosing fragment's component, supplies the View and builds a ViewWithFragmentC for the
     * injected view. This closes the chain from SingletonC through ActivityRetainedC, ActivityC
     * and FragmentC down to a single view.
     */
    @Binds
    ViewWithFragmentComponentBuilder bindViewWithFragmentComponentBuilder(
        ViewWithFragmentC.Builder builder);
  }
}
