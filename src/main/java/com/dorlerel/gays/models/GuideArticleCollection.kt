/*
 * Wraps a nullable list of nullable GuideArticle entries so a Renderers list adapter can use it.
 */
package com.dorlerel.gays.models

import com.pedrogomez.renderers.ListAdapteeCollection

class GuideArticleCollection (list: List<GuideArticle?>?) : ListAdapteeCollection<GuideArticle?>(list)
