/*
 * Turns a resource into raw bytes, or passes it through. Kind 0, shared as IDENTITY, returns the
 * resource as given; any other kind reads the ByteBuffer held by the drawable's buffer source and
 * wraps its bytes in a BytesResource.
 */
package app.transcode;

import androidx.leanback.widget.y0_2;

import bytes.BytesResource;

import drawable.BufferSource;
import drawable.BufferedDrawable;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import loading.LoadOptions;

import resources.Resource;

import util.BufferUtils;

public final class BufferTransformation implements Transformation {

	/**
	 * Returned by the registry when the source type already fits the target, so no conversion
	 * runs.
	 */
	public static final BufferTransformation IDENTITY = new BufferTransformation(0);
	public final int kind;

	public BufferTransformation(int i) {
		this.kind = i;
	}

	@Override
	public final Resource transform(Resource resource, LoadOptions options) {
		int kind = this.kind;
		switch (kind)
		{
			case 0:
				return resource;
			default: {
				ByteBuffer byteBuffer = ((BufferSource) ((BufferedDrawable) resource.get()).state.source).decoder.data.asReadOnlyBuffer();
				AtomicReference atomicReference = BufferUtils.bufferRef;
				// describes the backing array when it can be used directly
				y0_2 arrayInfo;
				if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
					byte[] backing = byteBuffer.array();
					int offset = byteBuffer.arrayOffset();
					int limit = byteBuffer.limit();
					arrayInfo = new y0_2();
					arrayInfo.c = backing;
					arrayInfo.a = offset;
					arrayInfo.b = limit;
				} else {
					arrayInfo = null;
				}
				byte[] array;
				// The backing array is reused only when it starts at offset 0 and the limit equals
				// its length, for example offset 0 and limit 512 on a 512-byte array; any other
				// layout is copied below.
				if (arrayInfo != null && arrayInfo.a == 0 && arrayInfo.b == ((byte[]) arrayInfo.c).length) {
					array = byteBuffer.array();
				} else {
					ByteBuffer asReadOnlyBuffer = byteBuffer.asReadOnlyBuffer();
					// Copying starts at position 0 whatever the buffer's current position, so
					// bytes 0 through limit minus one are taken; a limit of 100 gives a 100-byte
					// array.
					array = new byte[asReadOnlyBuffer.limit()];
					((Buffer) asReadOnlyBuffer).position(0);
					asReadOnlyBuffer.get(array);
				}
				return new BytesResource(array);
			}
		}
	}
}
