/*
 * JPA entity for table BP_ENV_SPEC that forms a tree of specs. Each row stores its parent's id in
 * a plain column, and the children collection is mapped by that column. All persistence operations
 * cascade from a spec to its children.
 */
package com.ai.bmg.envspec.model;

import com.ai.abc.jpa.model.AbstractEntity;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name="BP_ENV_SPEC")
public class EnvSpec extends AbstractEntity {
    private static final long serialVersionUID = -1L;
    @Id
    @SequenceGenerator(name="BP_ENV_SPEC$SEQ",sequenceName="BP_ENV_SPEC$SEQ",allocationSize=1)
    @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BP_ENV_SPEC$SEQ")
    @Column(name = "ENV_SPEC_ID")
    private Long envSpecId;
    @Column(name="ENV_SPEC_CODE",nullable=false)
    private String  envSpecCode;
    @Column(name="PARENT_ENV_SPEC_ID")
    private Long parentEnvSpecId;
    @Column(name="NAME",nullable=false)
    private String name;
    @OneToMany(cascade = CascadeType.ALL, fetch=FetchType.LAZY, mappedBy = "parentEnvSpecId")
    private List<EnvSpec> children=new ArrayList<EnvSpec>();
    /**
     * Sets only the parent id. Code and name stay null but must be set before saving, since their
     * columns are not nullable.
     */
    public EnvSpec(Long parentEnvSpecId){
    	this.parentEnvSpecId=parentEnvSpecId;
    }
    /**
     * No-argument constructor that JPA needs to build loaded rows.
     */
    public EnvSpec(){
    	
    }
    public Long getEnvSpecId() {
        return this.envSpecId;
    }

    public String getEnvSpecCode() {
        return this.envSpecCode;
    }

    public Long getParentEnvSpecId() {
        return this.parentEnvSpecId;
    }

    public String getName() {
        return this.name;
    }
    
    /**
     * Returns the live list itself, so callers change the mapped collection directly.
     */
    public List<EnvSpec> getChildren() {
		return children;
	}
	public void setEnvSpecId(Long envSpecId) {
        this.envSpecId = envSpecId;
    }

    public void setEnvSpecCode(String envSpecCode) {
        this.envSpecCode = envSpecCode;
    }

    public void setParentEnvSpecId(Long parentEnvSpecId) {
        this.parentEnvSpecId = parentEnvSpecId;
    }

    public void setName(String name) {
        this.name = name;
    }

	/**
	 * Replaces the list reference outright; passing null makes getChildren return null.
	 */
	public void setChildren(List<EnvSpec> children) {
		this.children = children;
	}
	
}
