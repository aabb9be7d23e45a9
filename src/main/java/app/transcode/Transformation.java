/*
 * Contract for converting one Resource into another, given the load options.
 */
package app.transcode;

import loading.LoadOptions;

import resources.Resource;

public interface Transformation {

	Resource transform(Resource resource, LoadOptions options);
}
