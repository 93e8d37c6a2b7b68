/*
 * A Dagger module that holds the Application passed to its constructor; every Context injected in
 * the component is that same Application object.
 */
package net.syvodor.snap.injection;

import android.app.Application;
import android.content.Context;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the application as the Context the SDK's services take.
 */
@Module
public class ApplicationModule {

    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return application;
    }
}
