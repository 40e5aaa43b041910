/*
 * Fills PosterDetailAct's two routed fields from the intent extras: posterTitle from the key
 * poster_title and coverUrl from cover_url. If there are no extras, or a key is missing, each
 * field keeps its current value, which defaults to an empty string.
 */
package com.mivalor.photoshop.mvvm.poster;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PosterDetailAct$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PosterDetailAct substitute = (PosterDetailAct)target;
    substitute.posterTitle = substitute.getIntent().getExtras() == null ? substitute.posterTitle : substitute.getIntent().getExtras().getString("poster_title", substitute.posterTitle);
    substitute.coverUrl = substitute.getIntent().getExtras() == null ? substitute.coverUrl : substitute.getIntent().getExtras().getString("cover_url", substitute.coverUrl);
  }
}
