/*
 * Static helpers for lazy sequences: wrapping an iterator, generating from a seed, wrapping a
 * source with a mapping filter, taking the first element and collecting the elements into a list.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class SequenceUtils
{
    public static IterableSource fromIterator(Iterator iterator)
    {
        IterableAdapter iterableAdapter = new IterableAdapter(iterator, 4);
        return new IterableSequence(iterableAdapter);
    }

    public static Object firstOrNull(FilteredSource sequence)
    {
        // Returns null both for an empty sequence and when the first element itself is null.
        FileTreeWalkIterator iterator = new FileTreeWalkIterator(sequence);
        if (!iterator.hasNext())
        {
            return null;
        }
        return iterator.next();
    }

    public static IterableSource singleOrEmpty(Function1 nextFunction, Object element)
    {
        // A null seed gives the shared empty instance instead of a generator.
        if (element == null)
        {
            return EmptyList.INSTANCE;
        }
        ActionTask seed = new ActionTask(element, 5);
        return new GeneratorSequence(seed, nextFunction);
    }

    public static FilteredSource withScheduler(IterableSource source, Function1 iterate)
    {
        SourceWrapper sourceWrapper = new SourceWrapper(source, iterate);
        MappingFunction mapper = new MappingFunction(6);
        return new FilteredSource(sourceWrapper, false, mapper);
    }

    /**
     * Chooses the list type by size: no elements give Collections.emptyList and one gives
     * singletonList, both immutable. Two or more, e.g. three, fill a mutable ArrayList with all
     * three.
     */
    public static List toList(IterableSource source)
    {
        Iterator it = source.iterator();
        if (!it.hasNext())
        {
            return Collections.emptyList();
        }
        Object next = it.next();
        if (!it.hasNext())
        {
            return Collections.singletonList(next);
        }
        ArrayList result = new ArrayList();
        result.add(next);
        while (it.hasNext())
        {
            result.add(it.next());
        }
        return result;
    }
}
