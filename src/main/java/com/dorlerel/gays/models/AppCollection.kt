/*
 * Wraps a nullable list of nullable App entries so a Renderers list adapter can use it.
 */
package com.dorlerel.gays.models

import com.pedrogomez.renderers.ListAdapteeCollection

class AppCollection (list: List<App?>?) : ListAdapteeCollection<App?>(list)
