/*
 * Dagger module providing the constructor-given view as TeachServiceListContract.View for
 * presenter injection.
 */
package com.evratix.thinksnsplus.modules.teach_service

import dagger.Module
import dagger.Provides

@Module
class TeachServicePresenterModule (mContract: TeachServiceListContract.View){
    @Provides fun provideView():TeachServiceListContract.View{
        return view
    }
    var view=mContract

}
