/*
 * Builds the application's object graph with Dagger. It has a root component that holds cached
 * HTTP and data providers, plus one nested builder and implementation pair per screen that wires a
 * MainActivity or fragment on demand. Callers get a Builder from builder(), supply an AppModule,
 * build, and call inject(App), which gives the App a dispatching injector keyed by activity class.
 * Injecting MainActivity through that dispatcher hands it a second dispatcher keyed by fragment
 * class, and each fragment injection then creates presenters or helpers around one shared DataMgr.
 * That DataMgr ends a chain wired once in initialize: OkHttpClient, then Retrofit, NetApi,
 * HttpHelper and DataMgr.
 */
package com.daldeto.taizhou.di.component;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.daldeto.taizhou.app.App;
import com.daldeto.taizhou.app.App_MembersInjector;
import com.daldeto.taizhou.base.BaseActivity_MembersInjector;
import com.daldeto.taizhou.base.MvpFragment_MembersInjector;
import com.daldeto.taizhou.di.module.ActivityModule_ContributeMainActivitytInjector;
import com.daldeto.taizhou.di.module.AppModule;
import com.daldeto.taizhou.di.module.AppModule_ProvideApplicationFactory;
import com.daldeto.taizhou.di.module.AppModule_ProvideDataMgrFactory;
import com.daldeto.taizhou.di.module.FragmentModule_ContributeBlueSetFragmentInjector;
import com.daldeto.taizhou.di.module.FragmentModule_ContributeClassifyFragmentInjector;
import com.daldeto.taizhou.di.module.FragmentModule_ContributeIndexFragemntInjector;
import com.daldeto.taizhou.di.module.FragmentModule_ContributeLocFragmentInjector;
import com.daldeto.taizhou.di.module.FragmentModule_ContributeLoginFragmentInjector;
import com.daldeto.taizhou.di.module.FragmentModule_ContributeMyFragmentInjector;
import com.daldeto.taizhou.di.module.FragmentModule_ContributePwdFragmentInjector;
import com.daldeto.taizhou.di.module.FragmentModule_ContributeRegisterFragmentInjector;
import com.daldeto.taizhou.di.module.FragmentModule_ContributeStoreFragmentInjector;
import com.daldeto.taizhou.di.module.FragmentModule_ContributeWebFragmentInjector;
import com.daldeto.taizhou.di.module.HttpModule;
import com.daldeto.taizhou.di.module.HttpModule_NetModule_ProvideCacheFactory;
import com.daldeto.taizhou.di.module.HttpModule_NetModule_ProvideCacheInterceptorFactory;
import com.daldeto.taizhou.di.module.HttpModule_NetModule_ProvideCookieJarFactory;
import com.daldeto.taizhou.di.module.HttpModule_NetModule_ProvideNetInterceptorFactory;
import com.daldeto.taizhou.di.module.HttpModule_ProvideNetApiFactory;
import com.daldeto.taizhou.di.module.HttpModule_ProvideOkHttpClientBuilderFactory;
import com.daldeto.taizhou.di.module.HttpModule_ProvideOkHttpClientFactory;
import com.daldeto.taizhou.di.module.HttpModule_ProvideRetrofitBuilderFactory;
import com.daldeto.taizhou.di.module.HttpModule_ProvideRetrofitFactory;
import com.daldeto.taizhou.model.DataMgr;
import com.daldeto.taizhou.model.http.HttpHelper_Factory;
import com.daldeto.taizhou.model.http.api.NetApi;
import com.daldeto.taizhou.model.prefs.PrefsHelper;
import com.daldeto.taizhou.model.prefs.PrefsHelper_Factory;
import com.daldeto.taizhou.presenter.ClassfiyPresenter;
import com.daldeto.taizhou.presenter.IndexPresenter;
import com.daldeto.taizhou.presenter.LocPresenter;
import com.daldeto.taizhou.presenter.LoginPresenter;
import com.daldeto.taizhou.presenter.RegisterPresenter;
import com.daldeto.taizhou.presenter.StorePresenter;
import com.daldeto.taizhou.view.blue.fragment.BlueSetFragment;
import com.daldeto.taizhou.view.classify.fragment.ClassifyFragment;
import com.daldeto.taizhou.view.index.fragment.IndexFragemnt;
import com.daldeto.taizhou.view.loc.fragment.LocFragment;
import com.daldeto.taizhou.view.loc.fragment.LocFragment_MembersInjector;
import com.daldeto.taizhou.view.main.MainActivity;
import com.daldeto.taizhou.view.my.MyFragment;
import com.daldeto.taizhou.view.my.MyFragment_MembersInjector;
import com.daldeto.taizhou.view.store.fragment.StoreFragment;
import com.daldeto.taizhou.view.support.LoginFragment;
import com.daldeto.taizhou.view.support.PwdFragment;
import com.daldeto.taizhou.view.support.RegisterFragment;
import com.daldeto.taizhou.view.support.WebFragment;
import com.daldeto.taizhou.view.support.WebFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root component implementation. Its constructor is private, so instances come only from Builder,
 * and every provider field is assigned once in initialize before any inject call can reach it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each subcomponent builder provider returns a new builder on every get and is not wrapped in
   * DoubleCheck. A cached builder would keep one seedInstance across separate activity or fragment
   * injections.
   */
  private Provider<ActivityModule_ContributeMainActivitytInjector.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeIndexFragemntInjector.IndexFragemntSubcomponent.Builder>
      indexFragemntSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeClassifyFragmentInjector.ClassifyFragmentSubcomponent
          .Builder>
      classifyFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeStoreFragmentInjector.StoreFragmentSubcomponent.Builder>
      storeFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeWebFragmentInjector.WebFragmentSubcomponent.Builder>
      webFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeMyFragmentInjector.MyFragmentSubcomponent.Builder>
      myFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeLocFragmentInjector.LocFragmentSubcomponent.Builder>
      locFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeLoginFragmentInjector.LoginFragmentSubcomponent.Builder>
      loginFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeRegisterFragmentInjector.RegisterFragmentSubcomponent
          .Builder>
      registerFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributePwdFragmentInjector.PwdFragmentSubcomponent.Builder>
      pwdFragmentSubcomponentBuilderProvider;

  private Provider<FragmentModule_ContributeBlueSetFragmentInjector.BlueSetFragmentSubcomponent.Builder>
      blueSetFragmentSubcomponentBuilderProvider;

  /**
   * The network and data providers from here down are DoubleCheck wrappers, except
   * httpHelperProvider. Each wrapper yields a single instance for the life of this component,
   * however many times get is called.
   */
  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpClientBuilderProvider;

  /**
   * Application instance from appModule, used as input to the cache and cookie jar providers.
   */
  private Provider<App> provideApplicationProvider;

  private Provider<Cache> provideCacheProvider;

  private Provider<CookieJar> provideCookieJarProvider;

  /**
   * Two providers share the Interceptor type and are told apart only by field. They are passed
   * positionally to the OkHttpClient factory, network interceptor first.
   */
  private Provider<Interceptor> provideNetInterceptorProvider;

  private Provider<Interceptor> provideCacheInterceptorProvider;

  /**
   * Single OkHttpClient assembled from its builder, cache, cookie jar and both interceptors.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * NetApi derived from the cached Retrofit. In this class the HttpHelper factory is its only
   * consumer.
   */
  private Provider<NetApi> provideNetApiProvider;

  /**
   * Kept as the concrete factory with no caching wrapper. Its only consumer here is the DataMgr
   * factory created at the end of initialize.
   */
  private HttpHelper_Factory httpHelperProvider;

  /**
   * Shared by every presenter and by WebFragment. Fragment subcomponent implementations read it
   * through the enclosing instance, so all of them see the same cached DataMgr.
   */
  private Provider<DataMgr> provideDataMgrProvider;

  /**
   * All wiring runs at construction. The DoubleCheck wrappers still postpone creating each object
   * until its first get.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers. The returned Builder must receive an AppModule before build()
   * succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Registers MainActivity as the only activity, so the activity dispatcher has a factory for that
   * one class. The raw Provider cast is needed because Java generics do not accept a Provider of a
   * subcomponent builder as a Provider of AndroidInjector.Factory.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return Collections
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            singletonMap(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider);
  }

  /**
   * Creates a new map and dispatcher on each call; injectApp calls it once per inject. The
   * dispatcher looks up the runtime class of the activity it is given, so any activity other than
   * MainActivity finds no entry.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Order matters here. Each create call captures the provider fields passed to it at that moment,
   * so a provider must be assigned before any later line uses it. Moving the OkHttpClient line
   * above the cache line, for example, would give its factory a null provider.
   */
  private void initialize(final Builder builder) {
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<ActivityModule_ContributeMainActivitytInjector.MainActivitySubcomponent
            .Builder>() {
          @Override
          public ActivityModule_ContributeMainActivitytInjector.MainActivitySubcomponent.Builder
              get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.indexFragemntSubcomponentBuilderProvider =
        new Provider<FragmentModule_ContributeIndexFragemntInjector.IndexFragemntSubcomponent
            .Builder>() {
          @Override
          public FragmentModule_ContributeIndexFragemntInjector.IndexFragemntSubcomponent.Builder
              get() {
            return new IndexFragemntSubcomponentBuilder();
          }
        };
    this.classifyFragmentSubcomponentBuilderProvider =
        new Provider<FragmentModule_ContributeClassifyFragmentInjector.ClassifyFragmentSubcomponent
            .Builder>() {
          @Override
          public FragmentModule_ContributeClassifyFragmentInjector.ClassifyFragmentSubcomponent
                  .Builder
              get() {
            return new ClassifyFragmentSubcomponentBuilder();
          }
        };
    this.storeFragmentSubcomponentBuilderProvider =
        new Provider<FragmentModule_ContributeStoreFragmentInjector.StoreFragmentSubcomponent
            .Builder>() {
          @Override
          public FragmentModule_ContributeStoreFragmentInjector.StoreFragmentSubcomponent.Builder
              get() {
            return new StoreFragmentSubcomponentBuilder();
          }
        };
    this.webFragmentSubcomponentBuilderProvider =
        new Provider<FragmentModule_ContributeWebFragmentInjector.WebFragmentSubcomponent
            .Builder>() {
          @Override
          public FragmentModule_ContributeWebFragmentInjector.WebFragmentSubcomponent.Builder
              get() {
            return new WebFragmentSubcomponentBuilder();
          }
        };
    this.myFragmentSubcomponentBuilderProvider =
        new Provider<FragmentModule_ContributeMyFragmentInjector.MyFragmentSubcomponent.Builder>() {
          @Override
          public FragmentModule_ContributeMyFragmentInjector.MyFragmentSubcomponent.Builder get() {
            return new MyFragmentSubcomponentBuilder();
          }
        };
    this.locFragmentSubcomponentBuilderProvider =
        new Provider<FragmentModule_ContributeLocFragmentInjector.LocFragmentSubcomponent
            .Builder>() {
          @Override
          public FragmentModule_ContributeLocFragmentInjector.LocFragmentSubcomponent.Builder
              get() {
            return new LocFragmentSubcomponentBuilder();
          }
        };
    this.loginFragmentSubcomponentBuilderProvider =
        new Provider<FragmentModule_ContributeLoginFragmentInjector.LoginFragmentSubcomponent
            .Builder>() {
          @Override
          public FragmentModule_ContributeLoginFragmentInjector.LoginFragmentSubcomponent.Builder
              get() {
            return new LoginFragmentSubcomponentBuilder();
          }
        };
    this.registerFragmentSubcomponentBuilderProvider =
        new Provider<FragmentModule_ContributeRegisterFragmentInjector.RegisterFragmentSubcomponent
            .Builder>() {
          @Override
          public FragmentModule_ContributeRegisterFragmentInjector.RegisterFragmentSubcomponent
                  .Builder
              get() {
            return new RegisterFragmentSubcomponentBuilder();
          }
        };
    this.pwdFragmentSubcomponentBuilderProvider =
        new Provider<FragmentModule_ContributePwdFragmentInjector.PwdFragmentSubcomponent.Builder>() {
          @Override
          public FragmentModule_ContributePwdFragmentInjector.PwdFragmentSubcomponent.Builder get() {
            return new PwdFragmentSubcomponentBuilder();
          }
        };
    this.blueSetFragmentSubcomponentBuilderProvider =
        new Provider<FragmentModule_ContributeBlueSetFragmentInjector.BlueSetFragmentSubcomponent
            .Builder>() {
          @Override
          public FragmentModule_ContributeBlueSetFragmentInjector.BlueSetFragmentSubcomponent
                  .Builder
              get() {
            return new BlueSetFragmentSubcomponentBuilder();
          }
        };
    // Both builders come from httpModule alone and are cached. The client and Retrofit factories
    // below therefore always receive the same builder objects.
    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(
            HttpModule_ProvideRetrofitBuilderFactory.create(builder.httpModule));
    this.provideOkHttpClientBuilderProvider =
        DoubleCheck.provider(
            HttpModule_ProvideOkHttpClientBuilderFactory.create(builder.httpModule));
    // Comes from appModule, which build() requires. The cache and cookie jar providers take it as
    // input, so it has to be assigned before them.
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    // Cache and cookie jar both come from the nested netModule rather than httpModule, each given
    // the application provider.
    this.provideCacheProvider =
        DoubleCheck.provider(
            HttpModule_NetModule_ProvideCacheFactory.create(
                builder.netModule, provideApplicationProvider));
    this.provideCookieJarProvider =
        DoubleCheck.provider(
            HttpModule_NetModule_ProvideCookieJarFactory.create(
                builder.netModule, provideApplicationProvider));
    this.provideNetInterceptorProvider =
        DoubleCheck.provider(
            HttpModule_NetModule_ProvideNetInterceptorFactory.create(builder.netModule));
    this.provideCacheInterceptorProvider =
        DoubleCheck.provider(
            HttpModule_NetModule_ProvideCacheInterceptorFactory.create(builder.netModule));
    // Depends on five providers, all assigned above. Arguments are positional, so the two
    // Interceptor providers must stay in this order to match the factory parameters.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            HttpModule_ProvideOkHttpClientFactory.create(
                builder.httpModule,
                provideOkHttpClientBuilderProvider,
                provideCacheProvider,
                provideCookieJarProvider,
                provideNetInterceptorProvider,
                provideCacheInterceptorProvider));
    // Retrofit combines the cached builder with the cached client, and NetApi is then derived from
    // that Retrofit on the next line.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            HttpModule_ProvideRetrofitFactory.create(
                builder.httpModule, provideRetrofitBuilderProvider, provideOkHttpClientProvider));
    this.provideNetApiProvider =
        DoubleCheck.provider(
            HttpModule_ProvideNetApiFactory.create(builder.httpModule, provideRetrofitProvider));
    // HttpHelper has no module method, so its own factory is used directly, fed by the NetApi
    // provider.
    this.httpHelperProvider = HttpHelper_Factory.create(provideNetApiProvider);
    // Last link of the chain: it takes the HttpHelper factory and a PrefsHelper factory. The
    // DoubleCheck wrapper means every fragment and presenter below that calls get receives one and
    // the same DataMgr.
    this.provideDataMgrProvider =
        DoubleCheck.provider(
            AppModule_ProvideDataMgrFactory.create(
                builder.appModule, httpHelperProvider, PrefsHelper_Factory.create()));
  }

  /**
   * The only member injection the root component exposes. Call it after building the component to
   * set the App's activity dispatcher.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Sets the App's dispatching activity injector through its members injector and returns the same
   * instance.
   */
  private App injectApp(App instance) {
    App_MembersInjector.injectDispatchingActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    return instance;
  }

  /**
   * Collects the three modules. httpModule and netModule fall back to default instances in
   * build(), while appModule has no default and must be supplied.
   */
  public static final class Builder {
    private AppModule appModule;

    private HttpModule httpModule;

    private HttpModule.NetModule netModule;

    private Builder() {}

    /**
     * Fills in defaults, then checks appModule. If appModule is missing it throws
     * IllegalStateException with that class's name; httpModule may already have been defaulted,
     * which does not matter since no component is returned.
     */
    public AppComponent build() {
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (netModule == null) {
        this.netModule = new HttpModule.NetModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, as it does in the two
     * setters below. Calling a setter again replaces the earlier module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }

    public Builder netModule(HttpModule.NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }
  }

  /**
   * Subcomponent builders are inner classes so that the implementations they create can read the
   * root's provider fields. Each builder requires a non-null seed before build().
   */
  private final class MainActivitySubcomponentBuilder
      extends ActivityModule_ContributeMainActivitytInjector.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public ActivityModule_ContributeMainActivitytInjector.MainActivitySubcomponent build() {
      // Calling build() without a prior seedInstance throws IllegalStateException naming
      // MainActivity. The seed is only checked: the implementation's constructor ignores the
      // builder.
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    /**
     * Receives the activity being injected; a null activity throws NullPointerException.
     */
    @Override
    public void seedInstance(MainActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same seeding rule as the activity builder, applied to IndexFragemnt; the fragment builders
   * below follow it too.
   */
  private final class IndexFragemntSubcomponentBuilder
      extends FragmentModule_ContributeIndexFragemntInjector.IndexFragemntSubcomponent.Builder {
    private IndexFragemnt seedInstance;

    @Override
    public FragmentModule_ContributeIndexFragemntInjector.IndexFragemntSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(IndexFragemnt.class.getCanonicalName() + " must be set");
      }
      return new IndexFragemntSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(IndexFragemnt fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class ClassifyFragmentSubcomponentBuilder
      extends FragmentModule_ContributeClassifyFragmentInjector.ClassifyFragmentSubcomponent
          .Builder {
    private ClassifyFragment seedInstance;

    @Override
    public FragmentModule_ContributeClassifyFragmentInjector.ClassifyFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ClassifyFragment.class.getCanonicalName() + " must be set");
      }
      return new ClassifyFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ClassifyFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class StoreFragmentSubcomponentBuilder
      extends FragmentModule_ContributeStoreFragmentInjector.StoreFragmentSubcomponent.Builder {
    private StoreFragment seedInstance;

    @Override
    public FragmentModule_ContributeStoreFragmentInjector.StoreFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(StoreFragment.class.getCanonicalName() + " must be set");
      }
      return new StoreFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StoreFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class WebFragmentSubcomponentBuilder
      extends FragmentModule_ContributeWebFragmentInjector.WebFragmentSubcomponent.Builder {
    private WebFragment seedInstance;

    @Override
    public FragmentModule_ContributeWebFragmentInjector.WebFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WebFragment.class.getCanonicalName() + " must be set");
      }
      return new WebFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WebFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class MyFragmentSubcomponentBuilder
      extends FragmentModule_ContributeMyFragmentInjector.MyFragmentSubcomponent.Builder {
    private MyFragment seedInstance;

    @Override
    public FragmentModule_ContributeMyFragmentInjector.MyFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MyFragment.class.getCanonicalName() + " must be set");
      }
      return new MyFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class LocFragmentSubcomponentBuilder
      extends FragmentModule_ContributeLocFragmentInjector.LocFragmentSubcomponent.Builder {
    private LocFragment seedInstance;

    @Override
    public FragmentModule_ContributeLocFragmentInjector.LocFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LocFragment.class.getCanonicalName() + " must be set");
      }
      return new LocFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LocFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class LoginFragmentSubcomponentBuilder
      extends FragmentModule_ContributeLoginFragmentInjector.LoginFragmentSubcomponent.Builder {
    private LoginFragment seedInstance;

    @Override
    public FragmentModule_ContributeLoginFragmentInjector.LoginFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginFragment.class.getCanonicalName() + " must be set");
      }
      return new LoginFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class RegisterFragmentSubcomponentBuilder
      extends FragmentModule_ContributeRegisterFragmentInjector.RegisterFragmentSubcomponent
          .Builder {
    private RegisterFragment seedInstance;

    @Override
    public FragmentModule_ContributeRegisterFragmentInjector.RegisterFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(RegisterFragment.class.getCanonicalName() + " must be set");
      }
      return new RegisterFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RegisterFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  private final class PwdFragmentSubcomponentBuilder
      extends FragmentModule_ContributePwdFragmentInjector.PwdFragmentSubcomponent.Builder {
    private PwdFragment seedInstance;

    @Override
    public FragmentModule_ContributePwdFragmentInjector.PwdFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PwdFragment.class.getCanonicalName() + " must be set");
      }
      return new PwdFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PwdFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * BlueSetFragment keeps a full builder so the fragment dispatcher can produce a subcomponent for
   * it, even though injection sets nothing.
   */
  private final class BlueSetFragmentSubcomponentBuilder
      extends FragmentModule_ContributeBlueSetFragmentInjector.BlueSetFragmentSubcomponent
          .Builder {
    private BlueSetFragment seedInstance;

    @Override
    public FragmentModule_ContributeBlueSetFragmentInjector.BlueSetFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BlueSetFragment.class.getCanonicalName() + " must be set");
      }
      return new BlueSetFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BlueSetFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * A new implementation is created per MainActivity injection. It reaches the outer fragment
   * builder providers, so every fragment subcomponent shares the root's cached DataMgr.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityModule_ContributeMainActivitytInjector.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {}

    /**
     * Maps ten support-library fragment classes to their builder providers. The 10 passed to
     * newMapBuilder matches the number of puts, so adding a fragment means adding a put and
     * raising that count. The raw casts follow the same reasoning as the activity map.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfFactoryOf() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(10)
          .put(IndexFragemnt.class, (Provider) indexFragemntSubcomponentBuilderProvider)
          .put(ClassifyFragment.class, (Provider) classifyFragmentSubcomponentBuilderProvider)
          .put(StoreFragment.class, (Provider) storeFragmentSubcomponentBuilderProvider)
          .put(WebFragment.class, (Provider) webFragmentSubcomponentBuilderProvider)
          .put(MyFragment.class, (Provider) myFragmentSubcomponentBuilderProvider)
          .put(LocFragment.class, (Provider) locFragmentSubcomponentBuilderProvider)
          .put(LoginFragment.class, (Provider) loginFragmentSubcomponentBuilderProvider)
          .put(RegisterFragment.class, (Provider) registerFragmentSubcomponentBuilderProvider)
          .put(PwdFragment.class, (Provider) pwdFragmentSubcomponentBuilderProvider)
          .put(BlueSetFragment.class, (Provider) blueSetFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Creates a new fragment dispatcher per MainActivity injection. Two activity instances
     * therefore hold separate dispatchers over the same provider fields.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          getMapOfClassOfAndProviderOfFactoryOf());
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Stores the fragment dispatcher through BaseActivity's members injector; it is the only
     * member MainActivity receives here.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  /**
   * Fragment subcomponents of this shape build a new presenter on every injection. A recreated
   * fragment gets a fresh presenter, while the DataMgr inside it stays the same object.
   */
  private final class IndexFragemntSubcomponentImpl
      implements FragmentModule_ContributeIndexFragemntInjector.IndexFragemntSubcomponent {
    private IndexFragemntSubcomponentImpl(IndexFragemntSubcomponentBuilder builder) {}

    /**
     * The presenter is constructed directly here, taking the shared DataMgr from the cached root
     * provider.
     */
    private IndexPresenter getIndexPresenter() {
      return new IndexPresenter((DataMgr) provideDataMgrProvider.get());
    }

    @Override
    public void inject(IndexFragemnt fragment) {
      injectIndexFragemnt(fragment);
    }

    /**
     * Sets the mPresenter member declared by MvpFragment and returns the same instance.
     */
    private IndexFragemnt injectIndexFragemnt(IndexFragemnt instance) {
      MvpFragment_MembersInjector.injectMPresenter(instance, getIndexPresenter());
      return instance;
    }
  }

  private final class ClassifyFragmentSubcomponentImpl
      implements FragmentModule_ContributeClassifyFragmentInjector.ClassifyFragmentSubcomponent {
    private ClassifyFragmentSubcomponentImpl(ClassifyFragmentSubcomponentBuilder builder) {}

    /**
     * ClassfiyPresenter is created the same way as the index presenter, around the shared DataMgr.
     */
    private ClassfiyPresenter getClassfiyPresenter() {
      return new ClassfiyPresenter((DataMgr) provideDataMgrProvider.get());
    }

    @Override
    public void inject(ClassifyFragment fragment) {
      injectClassifyFragment(fragment);
    }

    private ClassifyFragment injectClassifyFragment(ClassifyFragment instance) {
      MvpFragment_MembersInjector.injectMPresenter(instance, getClassfiyPresenter());
      return instance;
    }
  }

  private final class StoreFragmentSubcomponentImpl
      implements FragmentModule_ContributeStoreFragmentInjector.StoreFragmentSubcomponent {
    private StoreFragmentSubcomponentImpl(StoreFragmentSubcomponentBuilder builder) {}

    private StorePresenter getStorePresenter() {
      // A new StorePresenter per injection, built around the shared DataMgr.
      return new StorePresenter((DataMgr) provideDataMgrProvider.get());
    }

    @Override
    public void inject(StoreFragment fragment) {
      injectStoreFragment(fragment);
    }

    private StoreFragment injectStoreFragment(StoreFragment instance) {
      MvpFragment_MembersInjector.injectMPresenter(instance, getStorePresenter());
      return instance;
    }
  }

  /**
   * WebFragment takes no presenter; it receives a PrefsHelper and the DataMgr as direct members.
   */
  private final class WebFragmentSubcomponentImpl
      implements FragmentModule_ContributeWebFragmentInjector.WebFragmentSubcomponent {
    private WebFragmentSubcomponentImpl(WebFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(WebFragment fragment) {
      injectWebFragment(fragment);
    }

    private WebFragment injectWebFragment(WebFragment instance) {
      // A new PrefsHelper on every injection. It is a separate object from the one created through
      // PrefsHelper_Factory for DataMgr.
      WebFragment_MembersInjector.injectPrefsHelper(instance, new PrefsHelper());
      WebFragment_MembersInjector.injectDataMgr(instance, (DataMgr) provideDataMgrProvider.get());
      return instance;
    }
  }

  private final class MyFragmentSubcomponentImpl
      implements FragmentModule_ContributeMyFragmentInjector.MyFragmentSubcomponent {
    private MyFragmentSubcomponentImpl(MyFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(MyFragment fragment) {
      injectMyFragment(fragment);
    }

    /**
     * MyFragment receives only a fresh PrefsHelper. No DataMgr or presenter is requested, so this
     * injection never asks provideDataMgrProvider for anything.
     */
    private MyFragment injectMyFragment(MyFragment instance) {
      MyFragment_MembersInjector.injectPrefsHelper(instance, new PrefsHelper());
      return instance;
    }
  }

  private final class LocFragmentSubcomponentImpl
      implements FragmentModule_ContributeLocFragmentInjector.LocFragmentSubcomponent {
    private LocFragmentSubcomponentImpl(LocFragmentSubcomponentBuilder builder) {}

    private LocPresenter getLocPresenter() {
      return new LocPresenter((DataMgr) provideDataMgrProvider.get());
    }

    @Override
    public void inject(LocFragment fragment) {
      injectLocFragment(fragment);
    }

    /**
     * LocFragment gets both the MvpFragment presenter and its own PrefsHelper member, each created
     * new for this injection.
     */
    private LocFragment injectLocFragment(LocFragment instance) {
      MvpFragment_MembersInjector.injectMPresenter(instance, getLocPresenter());
      LocFragment_MembersInjector.injectPrefsHelper(instance, new PrefsHelper());
      return instance;
    }
  }

  private final class LoginFragmentSubcomponentImpl
      implements FragmentModule_ContributeLoginFragmentInjector.LoginFragmentSubcomponent {
    private LoginFragmentSubcomponentImpl(LoginFragmentSubcomponentBuilder builder) {}

    private LoginPresenter getLoginPresenter() {
      // A new LoginPresenter per injection, built around the shared DataMgr.
      return new LoginPresenter((DataMgr) provideDataMgrProvider.get());
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    private LoginFragment injectLoginFragment(LoginFragment instance) {
      MvpFragment_MembersInjector.injectMPresenter(instance, getLoginPresenter());
      return instance;
    }
  }

  private final class RegisterFragmentSubcomponentImpl
      implements FragmentModule_ContributeRegisterFragmentInjector.RegisterFragmentSubcomponent {
    private RegisterFragmentSubcomponentImpl(RegisterFragmentSubcomponentBuilder builder) {}

    private RegisterPresenter getRegisterPresenter() {
      // A new RegisterPresenter per injection, built around the shared DataMgr.
      return new RegisterPresenter((DataMgr) provideDataMgrProvider.get());
    }

    @Override
    public void inject(RegisterFragment fragment) {
      injectRegisterFragment(fragment);
    }

    private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
      MvpFragment_MembersInjector.injectMPresenter(instance, getRegisterPresenter());
      return instance;
    }
  }

  private final class PwdFragmentSubcomponentImpl
      implements FragmentModule_ContributePwdFragmentInjector.PwdFragmentSubcomponent {
    private PwdFragmentSubcomponentImpl(PwdFragmentSubcomponentBuilder builder) {}

    /**
     * PwdFragment is given a RegisterPresenter. It wraps the same DataMgr as the register screen's
     * presenter but is a separate presenter object.
     */
    private RegisterPresenter getRegisterPresenter() {
      return new RegisterPresenter((DataMgr) provideDataMgrProvider.get());
    }

    @Override
    public void inject(PwdFragment fragment) {
      injectPwdFragment(fragment);
    }

    private PwdFragment injectPwdFragment(PwdFragment instance) {
      MvpFragment_MembersInjector.injectMPresenter(instance, getRegisterPresenter());
      return instance;
    }
  }

  /**
   * Its entry in the fragment map lets dispatch succeed for BlueSetFragment. inject then sets no
   * members and returns.
   */
  private final class BlueSetFragmentSubcomponentImpl
      implements FragmentModule_ContributeBlueSetFragmentInjector.BlueSetFragmentSubcomponent {
    private BlueSetFragmentSubcomponentImpl(BlueSetFragmentSubcomponentBuilder builder) {}

    @Override
    public void inject(BlueSetFragment fragment) {}
  }
}
