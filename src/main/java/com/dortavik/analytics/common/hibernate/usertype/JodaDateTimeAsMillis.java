/*
 * Lets Hibernate keep a Joda DateTime in one BIGINT column as epoch milliseconds. nullSafeSet
 * writes getMillis() or SQL NULL, and nullSafeGet reads the long and rebuilds a DateTime in the
 * JVM default zone, so the original zone is not kept. The copy, cache and merge hooks pass the
 * value through unchanged.
 */
package com.dortavik.analytics.common.hibernate.usertype;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Objects;

import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.usertype.UserType;
import org.joda.time.DateTime;

/**
 * Hibernate user type that stores a Joda DateTime as epoch milliseconds in a BIGINT column; a
 * null value is stored as SQL NULL.
 */
public class JodaDateTimeAsMillis implements UserType {

    @Override
    public int[] sqlTypes() {
        return new int[] {Types.BIGINT};
    }

    @Override
    public Class returnedClass() {
        return DateTime.class;
    }

    @Override
    public boolean equals(Object x, Object y) {
        return Objects.equals(x, y);
    }

    @Override
    public int hashCode(Object x) {
        return Objects.hashCode(x);
    }

    @Override
    public Object nullSafeGet(ResultSet rs, String[] names, SessionImplementor session, Object owner)
            throws SQLException {
        // getLong yields 0 for SQL NULL, so wasNull, checked after the read, is what tells a
        // missing value apart from a stored 0, the epoch itself.
        long millis = rs.getLong(names[0]);
        return rs.wasNull() ? null : new DateTime(millis);
    }

    @Override
    public void nullSafeSet(PreparedStatement st, Object value, int index, SessionImplementor session)
            throws SQLException {
        if (null == value) {
            st.setNull(index, Types.BIGINT);
        } else {
            st.setLong(index, ((DateTime) value).getMillis());
        }
    }

    /**
     * DateTime is immutable, so the value itself serves as its copy.
     */
    @Override
    public Object deepCopy(Object value) {
        return value;
    }

    @Override
    public boolean isMutable() {
        return false;
    }

    @Override
    public Serializable disassemble(Object value) {
        // DateTime is Serializable, so this cast holds for every value of this type, and a null
        // stays null.
        return (Serializable) value;
    }

    @Override
    public Object assemble(Serializable cached, Object owner) {
        return cached;
    }

    @Override
    public Object replace(Object original, Object target, Object owner) {
        return original;
    }
}
