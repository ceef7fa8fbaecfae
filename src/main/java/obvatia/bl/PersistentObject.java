package obvatia.bl;

import java.io.Serializable;

/**
 * Base of the objects stored by the server. Two objects are equal when they are of the same
 * class and have the same id.
 */
public abstract class PersistentObject implements Serializable {

	private static final long serialVersionUID = 1L;

	private final long id;

	protected PersistentObject(long id) {
		this.id = id;
	}

	public long getID() {
		return id;
	}

	public abstract void fillDefaultValues();

	@Override
	public int hashCode() {
		return Long.hashCode(id);
	}

	@Override
	public boolean equals(Object obj) {
		return obj != null && getClass() == obj.getClass() && id == ((PersistentObject) obj).id;
	}
}
