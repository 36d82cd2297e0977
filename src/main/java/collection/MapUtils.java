/*
 * Helpers and abstract bases for building Map implementations and their views. The static methods
 * supply shared behaviour: equality by entry set, the string form, and lookups that tolerate
 * unsuitable keys. ImprovedAbstractMap builds its entry-set and values views lazily and caches
 * them. ValuesView, EntrySetBase and KeySetBase work directly on a backing map. Their bulk removal
 * methods fall back to removal by key when the inherited route throws
 * UnsupportedOperationException.
 */
package collection;

import base.Equality;
import base.Function;
import base.Preconditions;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public abstract class MapUtils
{
	/**
	 * Hash table size for nelems entries under a 0.75 load factor. Below 3 the result is nelems +
	 * 1, so 2 gives 3. Otherwise the result is ceil(nelems / 0.75), so 10 gives ceil(13.33) = 14
	 * and 12 gives 16. From 2^30 upward the quotient would pass the int range, so the result is
	 * pinned to Integer.MAX_VALUE. Negative counts always take the first branch and are rejected
	 * there.
	 */
	static int capacity(int nelems)
	{
		if(nelems < 3)
		{
			ArgChecks.checkNonnegative(nelems, "expectedSize");
			return nelems + 1;
		}
		else if(nelems < 1073741824)
		{
			return (int) Math.ceil((double) nelems / 0.75);
		}
		else
		{
			return Integer.MAX_VALUE;
		}
	}
	
	static boolean containsValue(Map M, Object o)
	{
		return Iterators.contains(valueIterator(M.entrySet().iterator()), o);
	}
	
	/**
	 * Equal to any Map whose entry set equals this one's, so maps of different classes with the
	 * same mappings compare equal.
	 */
	static boolean equalsImpl(Map M, Object o)
	{
		if(M == o)
		{
			return true;
		}
		else if(o instanceof Map)
		{
			Map M0 = (Map) o;
			Set entry_set = M.entrySet();
			return entry_set.equals(M0.entrySet());
		}
		else
		{
			return false;
		}
	}
	
	public static Entry entryOf(Object key, Object val)
	{
		return new ImmutableEntry(key, val);
	}
	
	public static IdentityHashMap newIdentityHashMap()
	{
		return new IdentityHashMap();
	}
	
	/**
	 * The safe lookups catch ClassCastException and NullPointerException, which maps may throw for
	 * a key of the wrong type or a null key, and report such a key as absent. A null result
	 * therefore cannot tell such a key from a missing key or a null value.
	 */
	static boolean safeContainsKey(Map map, Object key)
	{
		Preconditions.checkNotNull(map);
		
		try
		{
			return map.containsKey(key);
		}
		catch(ClassCastException c)
		{
			return false;
		}
		catch(NullPointerException n)
		{
			return false;
		}
	}
	
	static Object safeGet(Map map, Object key)
	{
		Preconditions.checkNotNull(map);
		
		try
		{
			return map.get(key);
		}
		catch(ClassCastException c)
		{
			return null;
		}
		catch(NullPointerException n)
		{
			return null;
		}
	}
	
	static Object safeRemove(Map map, Object key)
	{
		Preconditions.checkNotNull(map);
		
		try
		{
			return map.remove(key);
		}
		catch(ClassCastException c)
		{
			return null;
		}
		catch(NullPointerException n)
		{
			return null;
		}
	}
	
	/**
	 * Renders entries in iteration order as {k1=v1, k2=v2}, and an empty map gives {}. The first
	 * flag keeps the separator off the first entry.
	 */
	static String toStringImpl(Map M)
	{
		StringBuilder sb = StringBuilders.withCapacity(M.size());
		sb.append('{');
		boolean first = true;
		
		for(Iterator entry_iter = M.entrySet().iterator(); entry_iter.hasNext();)
		{
			Entry entry = (Entry) entry_iter.next();
			
			if(!first)
			{
				sb.append(", ");
			}
			
			sb.append(entry.getKey());
			sb.append('=');
			sb.append(entry.getValue());
			first = false;
		}
		
		sb.append('}');
		return sb.toString();
	}
	
	static Function valueFunction()
	{
		return EntryFunction.VALUE;
	}
	
	/**
	 * Wraps an entry iterator so that each step yields the entry's value.
	 */
	static Iterator valueIterator(Iterator entry_iter)
	{
		return new TransformedIterator(entry_iter) {
			
			@Override
			Object transform(Object o)
			{
				return extract((Entry) o);
			}
			
			Object extract(Entry entry)
			{
				return entry.getValue();
			}
		};
	}
	
	// Inner Classes
	
	private static enum EntryFunction implements Function
	{
		KEY {
			
			@Override
			public Object apply(Object entry)
			{
				return extract((Entry) entry);
			}
			
			public Object extract(Entry entry)
			{
				return entry.getKey();
			}
		},
		
		/**
		 * VALUE is the instance that valueFunction hands out. It maps an entry to its value, as
		 * KEY maps an entry to its key.
		 */
		VALUE {
			
			@Override
			public Object apply(Object entry)
			{
				return extract((Entry) entry);
			}
			
			public Object extract(Entry entry)
			{
				return entry.getValue();
			}
		};
	}
	
	/**
	 * Base for entry-set views: size, emptiness and clear go to backingMap(), and subclasses
	 * define contains.
	 */
	abstract static class EntrySetBase extends Sets.ImprovedAbstractSet
	{
		abstract Map backingMap();
		
		@Override
		public void clear()
		{
			backingMap().clear();
		}
		
		@Override
		public abstract boolean contains(Object arg0);
		
		@Override
		public boolean isEmpty()
		{
			return backingMap().isEmpty();
		}
		
		@Override
		public boolean removeAll(Collection arg0)
		{
			try
			{
				// The argument is null-checked before the inherited call, so the fallback only
				// runs with a non-null collection.
				return super.removeAll(Preconditions.checkNotNull(arg0));
			}
			catch(UnsupportedOperationException e)
			{
				return Sets.removeAllImpl(this, arg0.iterator());
			}
		}
		
		@Override
		public boolean retainAll(Collection arg0)
		{
			try
			{
				return super.retainAll(Preconditions.checkNotNull(arg0));
			}
			catch(UnsupportedOperationException e)
			{
				// Fallback: gathers the keys of the given entries that this set contains, then
				// keeps only those keys in the backing map. Entries not in the argument are
				// removed.
				Set set = Sets.newHashSetWithExpectedSize(arg0.size());
				
				for(Iterator iter = arg0.iterator(); iter.hasNext();)
				{
					Object o = iter.next();
					
					if(contains(o) && (o instanceof Entry))
					{
						set.add(((Entry) o).getKey());
					}
				}
				
				return backingMap().keySet().retainAll(set);
			}
		}
		
		@Override
		public int size()
		{
			return backingMap().size();
		}
	}
	
	/**
	 * Values collection over a map: reads and clear go directly to the map, and iteration uses
	 * valueIterator.
	 */
	static class ValuesView extends AbstractCollection
	{
		final Map map;
		
		ValuesView(Map map_)
		{
			map = (Map) Preconditions.checkNotNull(map_);
		}
		
		final Map backingMap()
		{
			return map;
		}
		
		@Override
		public void clear()
		{
			backingMap().clear();
		}
		
		@Override
		public boolean contains(Object o)
		{
			return backingMap().containsValue(o);
		}
		
		@Override
		public boolean isEmpty()
		{
			return backingMap().isEmpty();
		}
		
		@Override
		public Iterator iterator()
		{
			return MapUtils.valueIterator(backingMap().entrySet().iterator());
		}
		
		@Override
		public boolean remove(Object o)
		{
			try
			{
				return super.remove(o);
			}
			catch(UnsupportedOperationException unsupported)
			{
				// Fallback removes by key. Only the first matching entry in iteration order is
				// removed, and the method returns at once, so the iterator is not used after the
				// map changes.
				Iterator entry_iter = backingMap().entrySet().iterator();
				
				while(entry_iter.hasNext())
				{
					Entry entry = (Entry) entry_iter.next();
					if(Equality.equal(o, entry.getValue()))
					{
						backingMap().remove(entry.getKey());
						return true;
					}
				}
				
				return false;
			}
		}
		
		@Override
		public boolean removeAll(Collection arg0)
		{
			try
			{
				return super.removeAll(Preconditions.checkNotNull(arg0));
			}
			catch(UnsupportedOperationException unsupported)
			{
				// All keys are collected before any removal, so the entry iterator is not walked
				// while the map changes. Removing them through keySet then drops every entry whose
				// value is in the argument.
				Set keys = Sets.newHashSet();
				Iterator entry_iter = backingMap().entrySet().iterator();
				
				while(entry_iter.hasNext())
				{
					Entry entry = (Entry) entry_iter.next();
					if(arg0.contains(entry.getValue()))
					{
						keys.add(entry.getKey());
					}
				}
				
				return backingMap().keySet().removeAll(keys);
			}
		}
		
		@Override
		public boolean retainAll(Collection arg0)
		{
			try
			{
				return super.retainAll(Preconditions.checkNotNull(arg0));
			}
			catch(UnsupportedOperationException unsupported)
			{
				// Same collect-then-change pattern: keys whose values appear in the argument are
				// kept, and all other entries are removed.
				Set keys = Sets.newHashSet();
				Iterator entry_iter = backingMap().entrySet().iterator();
				
				while(entry_iter.hasNext())
				{
					Entry entry = (Entry) entry_iter.next();
					if(arg0.contains(entry.getValue()))
					{
						keys.add(entry.getKey());
					}
				}
				
				return backingMap().keySet().retainAll(keys);
			}
		}
		
		@Override
		public int size()
		{
			return backingMap().size();
		}
	}
	
	abstract static class KeySetBase extends Sets.ImprovedAbstractSet
	{
		final Map map;
		
		KeySetBase(Map map)
		{
			this.map = (Map) Preconditions.checkNotNull(map);
		}
		
		Map backingMap()
		{
			return map;
		}
		
		@Override
		public boolean contains(Object o)
		{
			return backingMap().containsKey(o);
		}
		
		@Override
		public boolean isEmpty()
		{
			return backingMap().isEmpty();
		}
		
		@Override
		public int size()
		{
			return backingMap().size();
		}
	}
	
	abstract static class ImprovedAbstractMap extends AbstractMap
	{
		/**
		 * Each view is built on first request and then reused, and transient excludes it from
		 * default serialization.
		 */
		private transient Set entrySetCache;
		private transient Collection valuesCache;
		
		Collection createValues()
		{
			return new MapUtils.ValuesView(this);
		}
		
		abstract Set createEntrySet();
		
		@Override
		public Set entrySet()
		{
			Set es = entrySetCache;
			if(es == null)
			{
				es = createEntrySet();
				entrySetCache = es;
			}
			
			return es;
		}
		
		@Override
		public Collection values()
		{
			Collection vs = valuesCache;
			if(vs == null)
			{
				vs = (Collection) createValues();
				valuesCache = vs;
			}
			
			return vs;
		}
	}
}
