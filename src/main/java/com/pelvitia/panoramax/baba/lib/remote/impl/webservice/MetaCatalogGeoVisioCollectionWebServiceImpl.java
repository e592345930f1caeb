/*
 * Implements the meta-catalog collection web-service interface by extending Koin's Logger; the
 * constructor just forwards its kind and instance arguments to that superclass.
 */
package com.pelvitia.panoramax.baba.lib.remote.impl.webservice;

import com.pelvitia.panoramax.baba.lib.remote.api.webservice.MetaCatalogGeoVisioCollectionWebService;

import org.koin.core.logger.Logger;

public final class MetaCatalogGeoVisioCollectionWebServiceImpl extends Logger implements MetaCatalogGeoVisioCollectionWebService {
  public MetaCatalogGeoVisioCollectionWebServiceImpl(int kind, Object instance) {
    super(kind, instance);
  }
}
