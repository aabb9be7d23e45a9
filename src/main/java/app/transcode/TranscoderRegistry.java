/*
 * Looks up conversions and encoders in one list of entries, matching by class assignability and
 * taking the first hit in list order. getTranscoder and getTranscodeTypes read the entries as
 * TranscoderEntry, while getResourceEncoder reads them as EncoderEntry, so a cast fails when the
 * list holds the other kind. All three lookups hold this registry's lock while they scan.
 */
package app.transcode;

import java.util.ArrayList;
import java.util.Iterator;

import encoding.EncoderEntry;

import loading.Encoder;

public final class TranscoderRegistry {
    public final ArrayList entries;

    /**
     * Both branches build the same empty list, so the argument does not change the result.
     */
    public TranscoderRegistry(int i) {
        switch (i) {
            case 1:
                entries = new ArrayList<>();
                return;
            default:
                entries = new ArrayList<>();
                return;
        }
    }

    public final synchronized Transformation getTranscoder(Class<?> cls, Class<?> cls2) {
        if (cls2.isAssignableFrom(cls)) {
            // A target that is already a supertype of the source, say cls ArrayList and cls2 List,
            // skips the entries and gets the identity transformation.
            return BufferTransformation.IDENTITY;
        }
        Iterator<TranscoderEntry> it = this.entries.iterator();
        while (it.hasNext()) {
            TranscoderEntry next = it.next();
            if (next.fromClass.isAssignableFrom(cls) && cls2.isAssignableFrom(next.toClass)) {
                return next.transformation;
            }
        }
        // No entry matched, so this throws rather than returning null as getResourceEncoder does.
        throw new IllegalArgumentException("No transcoder registered to transcode from " + cls + " to " + cls2);
    }

    public final synchronized Encoder getResourceEncoder(Class cls) {
        int size = this.entries.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry entry = (EncoderEntry) this.entries.get(i);
            if (entry.dataClass.isAssignableFrom(cls)) {
                return entry.encoder;
            }
        }
        // Null tells the caller that no entry accepts cls.
        return null;
    }

    public final synchronized ArrayList getTranscodeTypes(Class resourceClass, Class transcodedClass) {
        ArrayList arrayList = new ArrayList();
        if (transcodedClass.isAssignableFrom(resourceClass)) {
            arrayList.add(transcodedClass);
            return arrayList;
        }
        Iterator<TranscoderEntry> it = this.entries.iterator();
        while (it.hasNext()) {
            TranscoderEntry next = it.next();
            // Each target type is added once, in entry order; with no match the list comes back
            // empty rather than throwing.
            if (next.fromClass.isAssignableFrom(resourceClass) && transcodedClass.isAssignableFrom(next.toClass)
                    && !arrayList.contains(next.toClass)) {
                arrayList.add(next.toClass);
            }
        }
        return arrayList;
    }
}
