/*
 * Supplies a value on demand by returning whatever DataSourceBitmapLoader.b() gives back on each
 * get call.
 */
package androidx.media3.datasource;

import q6.z_2;

public final class DataSourceBitmapSupplier implements z_2 {
    @Override // q6.z_2
    public final Object get() {
        return DataSourceBitmapLoader.b();
    }
}
